package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.AdvertisementFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for AdvertisementFragment. The factory receives the fragment so it can be bound within
 * this graph.
 */
@Subcomponent
public interface PremiumTabFragmentsProvider_ProvideAdvertisementFragment$AdvertisementFragmentSubcomponent extends AndroidInjector<AdvertisementFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<AdvertisementFragment> {}
}
