package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.talk.view.ScheduledLiveClassFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = HomePageFragmentsProvider_ProvideScheduledLiveClassFragment.ScheduledLiveClassFragmentSubcomponent.class)
public abstract class HomePageFragmentsProvider_ProvideScheduledLiveClassFragment {
  @Binds
  @IntoMap
  @ClassKey(ScheduledLiveClassFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ScheduledLiveClassFragmentSubcomponent.Factory builder);

  /**
   * Dagger subcomponent; its Factory takes a ScheduledLiveClassFragment and returns an injector for
   * it.
   */
  @Subcomponent
  public interface ScheduledLiveClassFragmentSubcomponent
      extends AndroidInjector<ScheduledLiveClassFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ScheduledLiveClassFragment> {}
  }
}
