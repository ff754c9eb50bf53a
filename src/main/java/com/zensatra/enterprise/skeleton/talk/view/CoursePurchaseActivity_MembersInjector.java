/*
 * Static helpers that assign dependencies into a CoursePurchaseActivity's fields: the dispatching
 * Android injector, the view-model factory and the date helper. Each method writes exactly one
 * field, does no checks and stores null as given.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

import dagger.android.DispatchingAndroidInjector;

@SuppressWarnings("unchecked")
public final class CoursePurchaseActivity_MembersInjector {
  public static void injectDispatchingAndroidInjector(
      CoursePurchaseActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectViewModelFactory(
      CoursePurchaseActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDateUtils(CoursePurchaseActivity instance, DateUtils dateUtils) {
    instance.dateUtils = dateUtils;
  }
}
