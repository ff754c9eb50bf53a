package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanListingFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PremiumPlanListingFragmentProvider_ProvidePremiumPlanListingFragment.PremiumPlanListingFragmentSubcomponent.class)
public abstract class PremiumPlanListingFragmentProvider_ProvidePremiumPlanListingFragment {
  @Binds
  @IntoMap
  @ClassKey(PremiumPlanListingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PremiumPlanListingFragmentSubcomponent.Factory builder);

  /**
   * Injector for PremiumPlanListingFragment. Any binding not declared here must come from the
   * enclosing parent component.
   */
  @Subcomponent
  public interface PremiumPlanListingFragmentSubcomponent extends AndroidInjector<PremiumPlanListingFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PremiumPlanListingFragment> {}
  }
}
