package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.HistoryClassesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MyClassesFragmentsProvider_ProvideHistoryClassesFragment.HistoryClassesFragmentSubcomponent.class)
public abstract class MyClassesFragmentsProvider_ProvideHistoryClassesFragment {
  @Binds
  @IntoMap
  @ClassKey(HistoryClassesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HistoryClassesFragmentSubcomponent.Factory builder);

  /**
   * Injector for HistoryClassesFragment. The instance passed to the factory can be bound inside this
   * subcomponent.
   */
  @Subcomponent
  public interface HistoryClassesFragmentSubcomponent extends AndroidInjector<HistoryClassesFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<HistoryClassesFragment> {}
  }
}
