package com.zensatra.enterprise.di;

import com.zensatra.enterprise.commonClasses.SessionRating;
import com.zensatra.enterprise.course.CourseDetailsFragment;
import com.zensatra.enterprise.skeleton.AppContentFragment;
import com.zensatra.enterprise.skeleton.HomeFragment;
import com.zensatra.enterprise.skeleton.PracticeFragment;
import com.zensatra.enterprise.skeleton.talk.view.ScheduledLiveClassFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Fragments shown in HomePageActivity that Dagger injects, each through its own subcomponent.
 */
@Module
public abstract class HomePageFragmentsProvider {
    @ContributesAndroidInjector
    abstract AppContentFragment provideAppContentFragment();

    @ContributesAndroidInjector
    abstract CourseDetailsFragment provideCourseDetailsFragment();

    @ContributesAndroidInjector
    abstract HomeFragment provideHomeFragment();

    @ContributesAndroidInjector
    abstract PracticeFragment providePracticeFragment();

    @ContributesAndroidInjector
    abstract ScheduledLiveClassFragment provideScheduledLiveClassFragment();

    @ContributesAndroidInjector
    abstract SessionRating provideSessionRating();
}
