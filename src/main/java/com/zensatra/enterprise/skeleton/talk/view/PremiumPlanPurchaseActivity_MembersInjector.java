/*
 * Static setters that assign the three injected dependencies of PremiumPlanPurchaseActivity: the
 * android injector, the view model factory and the date utilities. They write the package-private
 * fields directly, so each must run before those fields are read.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

import dagger.android.DispatchingAndroidInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PremiumPlanPurchaseActivity_MembersInjector {
  public static void injectDispatchingAndroidInjector(
      PremiumPlanPurchaseActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectViewModelFactory(
      PremiumPlanPurchaseActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDateUtils(PremiumPlanPurchaseActivity instance,
      DateUtils dateUtils) {
    instance.dateUtils = dateUtils;
  }
}
