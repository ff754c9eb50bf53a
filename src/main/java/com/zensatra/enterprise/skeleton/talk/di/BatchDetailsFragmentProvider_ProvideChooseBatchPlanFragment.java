package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.ChooseBatchPlanFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BatchDetailsFragmentProvider_ProvideChooseBatchPlanFragment.ChooseBatchPlanFragmentSubcomponent.class)
public abstract class BatchDetailsFragmentProvider_ProvideChooseBatchPlanFragment {
  @Binds
  @IntoMap
  @ClassKey(ChooseBatchPlanFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChooseBatchPlanFragmentSubcomponent.Factory builder);

  /**
   * Injector for ChooseBatchPlanFragment. It sees its own bindings plus everything its parent
   * component provides.
   */
  @Subcomponent
  public interface ChooseBatchPlanFragmentSubcomponent extends AndroidInjector<ChooseBatchPlanFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ChooseBatchPlanFragment> {}
  }
}
