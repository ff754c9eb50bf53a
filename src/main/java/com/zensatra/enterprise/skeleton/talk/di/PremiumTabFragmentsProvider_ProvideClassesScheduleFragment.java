package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.ClassesScheduleFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PremiumTabFragmentsProvider_ProvideClassesScheduleFragment.ClassesScheduleFragmentSubcomponent.class)
public abstract class PremiumTabFragmentsProvider_ProvideClassesScheduleFragment {
  @Binds
  @IntoMap
  @ClassKey(ClassesScheduleFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ClassesScheduleFragmentSubcomponent.Factory builder);

  /**
   * Injector for ClassesScheduleFragment. Each inject call builds a fresh subcomponent through
   * Factory.
   */
  @Subcomponent
  public interface ClassesScheduleFragmentSubcomponent extends AndroidInjector<ClassesScheduleFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ClassesScheduleFragment> {}
  }
}
