package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.ChooseBatchPlanFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for ChooseBatchPlanFragment. It sees its own bindings plus everything its parent
 * component provides.
 */
@Subcomponent
public interface BatchDetailsFragmentProvider_ProvideChooseBatchPlanFragment$ChooseBatchPlanFragmentSubcomponent extends AndroidInjector<ChooseBatchPlanFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<ChooseBatchPlanFragment> {}
}
