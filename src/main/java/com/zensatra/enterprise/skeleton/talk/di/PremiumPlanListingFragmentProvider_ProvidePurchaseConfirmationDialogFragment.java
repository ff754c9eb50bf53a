package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.PurchaseConfirmationDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PremiumPlanListingFragmentProvider_ProvidePurchaseConfirmationDialogFragment.PurchaseConfirmationDialogFragmentSubcomponent.class)
public abstract class PremiumPlanListingFragmentProvider_ProvidePurchaseConfirmationDialogFragment {
  @Binds
  @IntoMap
  @ClassKey(PurchaseConfirmationDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PurchaseConfirmationDialogFragmentSubcomponent.Factory builder);

  /**
   * Injector for PurchaseConfirmationDialogFragment under this provider. It is separate from the
   * BatchDetailsFragmentProvider subcomponent for that type.
   */
  @Subcomponent
  public interface PurchaseConfirmationDialogFragmentSubcomponent extends AndroidInjector<PurchaseConfirmationDialogFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PurchaseConfirmationDialogFragment> {}
  }
}
