/*
 * Fills the fragment's package-visible injected fields; each static method assigns one field,
 * either viewModelFactory or dateUtils, directly on the given instance.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

public final class PremiumPlanPaymentFragment_MembersInjector {
  public static void injectViewModelFactory(
      PremiumPlanPaymentFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDateUtils(PremiumPlanPaymentFragment instance, DateUtils dateUtils) {
    instance.dateUtils = dateUtils;
  }
}
