package com.zensatra.enterprise.course.di;

import com.zensatra.enterprise.penguin.PenguinHearBookFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent injecting PenguinHearBookFragment; its Factory creates the injector
 * per instance.
 */
public interface PenguinFragmentsProvider_PenguinHearBookFragment$PenguinHearBookFragmentSubcomponent extends AndroidInjector<PenguinHearBookFragment> {
    public static interface Factory extends AndroidInjector.Factory<PenguinHearBookFragment> {
    }
}
