package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.AdvertisementFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PremiumTabFragmentsProvider_ProvideAdvertisementFragment.AdvertisementFragmentSubcomponent.class)
public abstract class PremiumTabFragmentsProvider_ProvideAdvertisementFragment {
  @Binds
  @IntoMap
  @ClassKey(AdvertisementFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdvertisementFragmentSubcomponent.Factory builder);

  /**
   * Injector for AdvertisementFragment. The factory receives the fragment so it can be bound within
   * this graph.
   */
  @Subcomponent
  public interface AdvertisementFragmentSubcomponent extends AndroidInjector<AdvertisementFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AdvertisementFragment> {}
  }
}
