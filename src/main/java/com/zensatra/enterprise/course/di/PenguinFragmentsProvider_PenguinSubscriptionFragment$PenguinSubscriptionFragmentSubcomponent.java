package com.zensatra.enterprise.course.di;

import com.zensatra.enterprise.penguin.PenguinSubscriptionFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent injecting PenguinSubscriptionFragment; its Factory creates the
 * injector per instance.
 */
public interface PenguinFragmentsProvider_PenguinSubscriptionFragment$PenguinSubscriptionFragmentSubcomponent extends AndroidInjector<PenguinSubscriptionFragment> {
    public static interface Factory extends AndroidInjector.Factory<PenguinSubscriptionFragment> {
    }
}
