package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.commonClasses.SessionRating;
import com.zensatra.enterprise.course.CourseDetailsFragment;
import com.zensatra.enterprise.skeleton.talk.view.AdvertisementFragment;
import com.zensatra.enterprise.skeleton.talk.view.ChooseBatchPlanFragment;
import com.zensatra.enterprise.skeleton.talk.view.ClassesScheduleFragment;
import com.zensatra.enterprise.skeleton.talk.view.ScheduledLiveClassFragment;
import com.zensatra.enterprise.skeleton.talk.view.TalkCourseFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Fragments shown in ZensatraTalkActivity that Dagger injects, each through its own subcomponent.
 */
@Module
public abstract class PremiumTabFragmentsProvider {
    @ContributesAndroidInjector
    abstract AdvertisementFragment provideAdvertisementFragment();

    @ContributesAndroidInjector
    abstract ChooseBatchPlanFragment provideChooseBatchPlanFragment();

    @ContributesAndroidInjector
    abstract ClassesScheduleFragment provideClassesScheduleFragment();

    @ContributesAndroidInjector
    abstract CourseDetailsFragment provideCourseDetailsFragment();

    @ContributesAndroidInjector
    abstract ScheduledLiveClassFragment provideScheduledLiveClassFragment();

    @ContributesAndroidInjector
    abstract SessionRating provideSessionRating();

    @ContributesAndroidInjector
    abstract TalkCourseFragment provideTalkCourseFragment();
}
