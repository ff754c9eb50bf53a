package com.zensatra.enterprise.course.di;

import com.zensatra.enterprise.penguin.PenguinMyBooksFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent injecting PenguinMyBooksFragment; its Factory creates the injector
 * per instance.
 */
public interface PenguinFragmentsProvider_MyBooksFragment$PenguinMyBooksFragmentSubcomponent extends AndroidInjector<PenguinMyBooksFragment> {
    public static interface Factory extends AndroidInjector.Factory<PenguinMyBooksFragment> {
    }
}
