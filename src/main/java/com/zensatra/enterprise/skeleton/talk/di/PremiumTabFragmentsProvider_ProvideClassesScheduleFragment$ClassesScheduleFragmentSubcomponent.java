package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.ClassesScheduleFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for ClassesScheduleFragment. Each inject call builds a fresh subcomponent through
 * Factory.
 */
@Subcomponent
public interface PremiumTabFragmentsProvider_ProvideClassesScheduleFragment$ClassesScheduleFragmentSubcomponent extends AndroidInjector<ClassesScheduleFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<ClassesScheduleFragment> {}
}
