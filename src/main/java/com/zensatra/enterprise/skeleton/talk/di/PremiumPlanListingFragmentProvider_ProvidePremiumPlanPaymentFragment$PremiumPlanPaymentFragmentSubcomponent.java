package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPaymentFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for PremiumPlanPaymentFragment. Its graph is independent of the
 * BatchDetailsFragmentProvider subcomponent for the same type.
 */
@Subcomponent
public interface PremiumPlanListingFragmentProvider_ProvidePremiumPlanPaymentFragment$PremiumPlanPaymentFragmentSubcomponent extends AndroidInjector<PremiumPlanPaymentFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<PremiumPlanPaymentFragment> {}
}
