package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.ScheduledLiveClassFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PremiumTabFragmentsProvider_ProvideScheduledLiveClassFragment.ScheduledLiveClassFragmentSubcomponent.class)
public abstract class PremiumTabFragmentsProvider_ProvideScheduledLiveClassFragment {
  @Binds
  @IntoMap
  @ClassKey(ScheduledLiveClassFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ScheduledLiveClassFragmentSubcomponent.Factory builder);

  /**
   * Injector for ScheduledLiveClassFragment. It is independent of the MyClassesFragmentsProvider
   * subcomponent for the same type.
   */
  @Subcomponent
  public interface ScheduledLiveClassFragmentSubcomponent extends AndroidInjector<ScheduledLiveClassFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ScheduledLiveClassFragment> {}
  }
}
