package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.UpComingClassesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MyClassesFragmentsProvider_ProvideUpComingClassesFragment.UpComingClassesFragmentSubcomponent.class)
public abstract class MyClassesFragmentsProvider_ProvideUpComingClassesFragment {
  @Binds
  @IntoMap
  @ClassKey(UpComingClassesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UpComingClassesFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface UpComingClassesFragmentSubcomponent extends AndroidInjector<UpComingClassesFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<UpComingClassesFragment> {}
  }
}
