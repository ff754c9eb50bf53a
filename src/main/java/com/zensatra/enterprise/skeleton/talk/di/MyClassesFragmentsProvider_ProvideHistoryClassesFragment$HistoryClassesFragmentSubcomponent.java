package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.HistoryClassesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for HistoryClassesFragment. The instance passed to the factory can be bound inside this
 * subcomponent.
 */
@Subcomponent
public interface MyClassesFragmentsProvider_ProvideHistoryClassesFragment$HistoryClassesFragmentSubcomponent extends AndroidInjector<HistoryClassesFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<HistoryClassesFragment> {}
}
