package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.MyPlanFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MyPlanFragmentProvider_ProvideMyPlanFragment$MyPlanFragmentSubcomponent extends AndroidInjector<MyPlanFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<MyPlanFragment> {}
}
