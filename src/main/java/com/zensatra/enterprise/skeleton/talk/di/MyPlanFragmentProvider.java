package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.MyPlanFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Fragments shown in MyPlanActivity that Dagger injects, each through its own subcomponent.
 */
@Module
public abstract class MyPlanFragmentProvider {
    @ContributesAndroidInjector
    abstract MyPlanFragment provideMyPlanFragment();
}
