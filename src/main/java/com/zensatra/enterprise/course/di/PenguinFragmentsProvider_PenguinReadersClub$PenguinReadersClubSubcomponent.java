package com.zensatra.enterprise.course.di;

import com.zensatra.enterprise.penguin.PenguinReadersClub;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent injecting PenguinReadersClub; its Factory creates the injector per
 * instance.
 */
public interface PenguinFragmentsProvider_PenguinReadersClub$PenguinReadersClubSubcomponent extends AndroidInjector<PenguinReadersClub> {
    public static interface Factory extends AndroidInjector.Factory<PenguinReadersClub> {
    }
}
