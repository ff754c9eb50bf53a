package com.zensatra.enterprise.course.di;

import com.zensatra.enterprise.penguin.PenguinMySubscriptionFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent injecting PenguinMySubscriptionFragment; its Factory creates the
 * injector per instance.
 */
public interface PenguinFragmentsProvider_MySubscriptionFragment$PenguinMySubscriptionFragmentSubcomponent extends AndroidInjector<PenguinMySubscriptionFragment> {
    public static interface Factory extends AndroidInjector.Factory<PenguinMySubscriptionFragment> {
    }
}
