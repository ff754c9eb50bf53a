/*
 * Assigns the fragment's injected fields directly, which works because those fields are
 * package-private and this class is in the same package. getViewModel needs the factory and
 * onViewCreated needs the adapter, so both must be set before those methods run.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

public final class PremiumPlanDetailsFragment_MembersInjector {
  public static void injectViewModelFactory(PremiumPlanDetailsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDateUtils(PremiumPlanDetailsFragment instance, DateUtils dateUtils) {
    instance.dateUtils = dateUtils;
  }

  public static void injectPlanTopicsAdapter(PremiumPlanDetailsFragment instance,
      PlanTopicsAdapter planTopicsAdapter) {
    instance.planTopicsAdapter = planTopicsAdapter;
  }
}
