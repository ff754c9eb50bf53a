/*
 * Static helpers that each write one dependency into a package-private injected field of
 * ChooseBatchPlanFragment; they can only reach those fields because they share its package, and
 * each must run before the fragment uses that field (for example viewModelFactory before
 * getViewModel).
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

public final class ChooseBatchPlanFragment_MembersInjector {
  public static void injectDateUtils(ChooseBatchPlanFragment instance, DateUtils dateUtils) {
    instance.dateUtils = dateUtils;
  }

  public static void injectViewModelFactory(ChooseBatchPlanFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBatchAdapterWeekDays(ChooseBatchPlanFragment instance,
      BatchPlanAdapter batchAdapterWeekDays) {
    instance.batchAdapterWeekDays = batchAdapterWeekDays;
  }

  public static void injectBatchAdapterWeekEnds(ChooseBatchPlanFragment instance,
      BatchPlanAdapter batchAdapterWeekEnds) {
    instance.batchAdapterWeekEnds = batchAdapterWeekEnds;
  }

  public static void injectBatchAdapterAllDays(ChooseBatchPlanFragment instance,
      BatchPlanAdapter batchAdapterAllDays) {
    instance.batchAdapterAllDays = batchAdapterAllDays;
  }
}
