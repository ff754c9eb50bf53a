package com.zensatra.enterprise.course.di;

import com.zensatra.enterprise.penguin.PenguinBookDetailsFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent injecting PenguinBookDetailsFragment; its Factory creates the
 * injector per instance.
 */
public interface PenguinFragmentsProvider_PenguinBookDetailsFragment$PenguinBookDetailsFragmentSubcomponent extends AndroidInjector<PenguinBookDetailsFragment> {
    public static interface Factory extends AndroidInjector.Factory<PenguinBookDetailsFragment> {
    }
}
