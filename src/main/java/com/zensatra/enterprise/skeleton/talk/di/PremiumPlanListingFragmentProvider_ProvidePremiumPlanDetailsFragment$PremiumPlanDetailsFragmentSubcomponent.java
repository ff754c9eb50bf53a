package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanDetailsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for PremiumPlanDetailsFragment. Factory creates a new one for each fragment instance
 * being injected.
 */
@Subcomponent
public interface PremiumPlanListingFragmentProvider_ProvidePremiumPlanDetailsFragment$PremiumPlanDetailsFragmentSubcomponent extends AndroidInjector<PremiumPlanDetailsFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<PremiumPlanDetailsFragment> {}
}
