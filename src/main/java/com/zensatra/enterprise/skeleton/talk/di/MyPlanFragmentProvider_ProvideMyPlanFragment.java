package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.MyPlanFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MyPlanFragmentProvider_ProvideMyPlanFragment.MyPlanFragmentSubcomponent.class)
public abstract class MyPlanFragmentProvider_ProvideMyPlanFragment {
  @Binds
  @IntoMap
  @ClassKey(MyPlanFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyPlanFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MyPlanFragmentSubcomponent extends AndroidInjector<MyPlanFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MyPlanFragment> {}
  }
}
