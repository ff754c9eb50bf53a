package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.ChooseBatchPlanFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PremiumTabFragmentsProvider_ProvideChooseBatchPlanFragment.ChooseBatchPlanFragmentSubcomponent.class)
public abstract class PremiumTabFragmentsProvider_ProvideChooseBatchPlanFragment {
  @Binds
  @IntoMap
  @ClassKey(ChooseBatchPlanFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChooseBatchPlanFragmentSubcomponent.Factory builder);

  /**
   * Injector for ChooseBatchPlanFragment under PremiumTabFragmentsProvider. It is separate from the
   * BatchDetailsFragmentProvider subcomponent.
   */
  @Subcomponent
  public interface ChooseBatchPlanFragmentSubcomponent extends AndroidInjector<ChooseBatchPlanFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ChooseBatchPlanFragment> {}
  }
}
