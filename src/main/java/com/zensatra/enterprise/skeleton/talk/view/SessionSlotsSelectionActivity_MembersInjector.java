/*
 * Static helpers that assign an activity's four injected dependencies, the Android injector,
 * view-model factory, slot adapter and date utilities, directly to its fields. Each writes one
 * field with no checks, and they can run in any order.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

import dagger.android.DispatchingAndroidInjector;

public final class SessionSlotsSelectionActivity_MembersInjector {
  public static void injectAndroidInjector(SessionSlotsSelectionActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectViewModelFactory(SessionSlotsSelectionActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdapter(SessionSlotsSelectionActivity instance,
      SessionTimeSlotSelectionAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectDateUtils(SessionSlotsSelectionActivity instance, DateUtils dateUtils) {
    instance.dateUtils = dateUtils;
  }
}
