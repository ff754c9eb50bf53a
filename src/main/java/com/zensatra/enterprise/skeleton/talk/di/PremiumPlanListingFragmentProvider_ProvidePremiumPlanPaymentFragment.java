package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPaymentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PremiumPlanListingFragmentProvider_ProvidePremiumPlanPaymentFragment.PremiumPlanPaymentFragmentSubcomponent.class)
public abstract class PremiumPlanListingFragmentProvider_ProvidePremiumPlanPaymentFragment {
  @Binds
  @IntoMap
  @ClassKey(PremiumPlanPaymentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PremiumPlanPaymentFragmentSubcomponent.Factory builder);

  /**
   * Injector for PremiumPlanPaymentFragment. Its graph is independent of the
   * BatchDetailsFragmentProvider subcomponent for the same type.
   */
  @Subcomponent
  public interface PremiumPlanPaymentFragmentSubcomponent extends AndroidInjector<PremiumPlanPaymentFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PremiumPlanPaymentFragment> {}
  }
}
