package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPaymentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BatchDetailsFragmentProvider_ProvidePremiumPlanPaymentFragment.PremiumPlanPaymentFragmentSubcomponent.class)
public abstract class BatchDetailsFragmentProvider_ProvidePremiumPlanPaymentFragment {
  @Binds
  @IntoMap
  @ClassKey(PremiumPlanPaymentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PremiumPlanPaymentFragmentSubcomponent.Factory builder);

  /**
   * Injector for PremiumPlanPaymentFragment. The same fragment type also has a separate subcomponent
   * under PremiumPlanListingFragmentProvider.
   */
  @Subcomponent
  public interface PremiumPlanPaymentFragmentSubcomponent extends AndroidInjector<PremiumPlanPaymentFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PremiumPlanPaymentFragment> {}
  }
}
