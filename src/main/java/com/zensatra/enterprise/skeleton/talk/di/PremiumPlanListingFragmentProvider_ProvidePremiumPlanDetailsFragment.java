package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PremiumPlanListingFragmentProvider_ProvidePremiumPlanDetailsFragment.PremiumPlanDetailsFragmentSubcomponent.class)
public abstract class PremiumPlanListingFragmentProvider_ProvidePremiumPlanDetailsFragment {
  @Binds
  @IntoMap
  @ClassKey(PremiumPlanDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PremiumPlanDetailsFragmentSubcomponent.Factory builder);

  /**
   * Injector for PremiumPlanDetailsFragment. Factory creates a new one for each fragment instance
   * being injected.
   */
  @Subcomponent
  public interface PremiumPlanDetailsFragmentSubcomponent extends AndroidInjector<PremiumPlanDetailsFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PremiumPlanDetailsFragment> {}
  }
}
