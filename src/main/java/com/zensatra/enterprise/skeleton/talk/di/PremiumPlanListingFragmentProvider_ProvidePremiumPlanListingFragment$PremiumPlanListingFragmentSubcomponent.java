package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanListingFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for PremiumPlanListingFragment. Any binding not declared here must come from the
 * enclosing parent component.
 */
@Subcomponent
public interface PremiumPlanListingFragmentProvider_ProvidePremiumPlanListingFragment$PremiumPlanListingFragmentSubcomponent extends AndroidInjector<PremiumPlanListingFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<PremiumPlanListingFragment> {}
}
