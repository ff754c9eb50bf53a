package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPaymentFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for PremiumPlanPaymentFragment. The same fragment type also has a separate subcomponent
 * under PremiumPlanListingFragmentProvider.
 */
@Subcomponent
public interface BatchDetailsFragmentProvider_ProvidePremiumPlanPaymentFragment$PremiumPlanPaymentFragmentSubcomponent extends AndroidInjector<PremiumPlanPaymentFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<PremiumPlanPaymentFragment> {}
}
