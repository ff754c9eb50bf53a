package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.talk.view.ScheduledLiveClassFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent; its Factory takes a ScheduledLiveClassFragment and returns an injector for
 * it.
 */
@Subcomponent
public interface HomePageFragmentsProvider_ProvideScheduledLiveClassFragment$ScheduledLiveClassFragmentSubcomponent
    extends AndroidInjector<ScheduledLiveClassFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ScheduledLiveClassFragment> {}
}
