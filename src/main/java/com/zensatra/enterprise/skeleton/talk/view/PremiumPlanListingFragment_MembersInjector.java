/*
 * Static helpers that store each injected dependency into the matching package-private @Inject
 * field of a PremiumPlanListingFragment, which is why they share its package.
 */
package com.zensatra.enterprise.skeleton.talk.view;

import com.zensatra.enterprise.ViewModelFactory;
import com.zensatra.enterprise.skeleton.talk.utils.DateUtils;

public final class PremiumPlanListingFragment_MembersInjector {

  /**
   * Each method only assigns the given reference, with no null check, so a null argument leaves
   * that fragment field null.
   */
  public static void injectViewModelFactory(PremiumPlanListingFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPremiumPlansAdapterWeekdays(PremiumPlanListingFragment instance,
      PremiumPlansAdapter premiumPlansAdapterWeekdays) {
    instance.premiumPlansAdapterWeekdays = premiumPlansAdapterWeekdays;
  }

  public static void injectPremiumPlansAdapterWeekEnds(PremiumPlanListingFragment instance,
      PremiumPlansAdapter premiumPlansAdapterWeekEnds) {
    instance.premiumPlansAdapterWeekEnds = premiumPlansAdapterWeekEnds;
  }

  public static void injectPremiumPlansAdapterSale(PremiumPlanListingFragment instance,
      PremiumPlansSaleAdapter premiumPlansAdapterSale) {
    instance.premiumPlansAdapterSale = premiumPlansAdapterSale;
  }

  public static void injectDateUtils(PremiumPlanListingFragment instance, DateUtils dateUtils) {
    instance.dateUtils = dateUtils;
  }
}
