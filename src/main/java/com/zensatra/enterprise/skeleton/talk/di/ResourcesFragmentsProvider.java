package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.ResourceViewerFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Fragments shown in ResourcesActivity that Dagger injects, each through its own subcomponent.
 */
@Module
public abstract class ResourcesFragmentsProvider {
    @ContributesAndroidInjector
    abstract ResourceViewerFragment provideResourceViewerFragment();
}
