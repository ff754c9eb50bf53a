package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.HistoryClassesFragment;
import com.zensatra.enterprise.skeleton.talk.view.ScheduledLiveClassFragment;
import com.zensatra.enterprise.skeleton.talk.view.UpComingClassesFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Fragments shown in MyClassesActivity that Dagger injects, each through its own subcomponent.
 */
@Module
public abstract class MyClassesFragmentsProvider {
    @ContributesAndroidInjector
    abstract HistoryClassesFragment provideHistoryClassesFragment();

    @ContributesAndroidInjector
    abstract ScheduledLiveClassFragment provideScheduledLiveClassFragment();

    @ContributesAndroidInjector
    abstract UpComingClassesFragment provideUpComingClassesFragment();
}
