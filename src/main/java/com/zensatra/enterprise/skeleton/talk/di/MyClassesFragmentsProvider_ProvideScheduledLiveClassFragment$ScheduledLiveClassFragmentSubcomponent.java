package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.ScheduledLiveClassFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for ScheduledLiveClassFragment. PremiumTabFragmentsProvider declares a second,
 * independent subcomponent for the same type.
 */
@Subcomponent
public interface MyClassesFragmentsProvider_ProvideScheduledLiveClassFragment$ScheduledLiveClassFragmentSubcomponent extends AndroidInjector<ScheduledLiveClassFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<ScheduledLiveClassFragment> {}
}
