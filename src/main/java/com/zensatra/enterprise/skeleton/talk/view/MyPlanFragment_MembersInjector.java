/*
 * Static setters that each put one dependency into the matching package-visible field of a
 * MyPlanFragment, one for each @Inject field. They only assign, so they must run before the
 * fragment uses those fields.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

public final class MyPlanFragment_MembersInjector {
  public static void injectViewModelFactory(MyPlanFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDateUtils(MyPlanFragment instance, DateUtils dateUtils) {
    instance.dateUtils = dateUtils;
  }

  public static void injectPlansAdapterWeekdays(MyPlanFragment instance,
      PremiumPlansAdapter plansAdapterWeekdays) {
    instance.plansAdapterWeekdays = plansAdapterWeekdays;
  }

  public static void injectPlansAdapterWeekEnds(MyPlanFragment instance,
      PremiumPlansAdapter plansAdapterWeekEnds) {
    instance.plansAdapterWeekEnds = plansAdapterWeekEnds;
  }

  public static void injectBatchAdapter(MyPlanFragment instance, BatchPlanAdapter batchAdapter) {
    instance.batchAdapter = batchAdapter;
  }

  public static void injectUpcomingPlansAdapter(MyPlanFragment instance,
      UpcomingPlansAdapter upcomingPlansAdapter) {
    instance.upcomingPlansAdapter = upcomingPlansAdapter;
  }

  /**
   * Takes an Object and casts it, so a value that is not a PlanCourseAdapter throws
   * ClassCastException here, while null is stored as is.
   */
  public static void injectPlanCourseAdapter(MyPlanFragment instance,
      Object planCourseAdapter) {
    instance.planCourseAdapter = (PlanCourseAdapter) planCourseAdapter;
  }

  public static void injectCourseAdapter(MyPlanFragment instance,
      ResourceCourseAdapter courseAdapter) {
    instance.courseAdapter = courseAdapter;
  }

  public static void injectActivePlansAdapter(MyPlanFragment instance,
      ActivePlansAdapter activePlansAdapter) {
    instance.activePlansAdapter = activePlansAdapter;
  }
}
