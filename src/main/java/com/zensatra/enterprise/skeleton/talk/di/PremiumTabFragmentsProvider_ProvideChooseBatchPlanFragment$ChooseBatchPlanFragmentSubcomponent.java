package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.ChooseBatchPlanFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for ChooseBatchPlanFragment under PremiumTabFragmentsProvider. It is separate from the
 * BatchDetailsFragmentProvider subcomponent.
 */
@Subcomponent
public interface PremiumTabFragmentsProvider_ProvideChooseBatchPlanFragment$ChooseBatchPlanFragmentSubcomponent extends AndroidInjector<ChooseBatchPlanFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<ChooseBatchPlanFragment> {}
}
