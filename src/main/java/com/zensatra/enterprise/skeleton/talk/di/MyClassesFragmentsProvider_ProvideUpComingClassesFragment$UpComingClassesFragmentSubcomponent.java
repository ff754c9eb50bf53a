package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.UpComingClassesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MyClassesFragmentsProvider_ProvideUpComingClassesFragment$UpComingClassesFragmentSubcomponent extends AndroidInjector<UpComingClassesFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<UpComingClassesFragment> {}
}
