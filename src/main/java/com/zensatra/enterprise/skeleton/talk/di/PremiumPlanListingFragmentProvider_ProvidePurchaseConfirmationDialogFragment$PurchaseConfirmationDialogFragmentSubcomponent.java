package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.PurchaseConfirmationDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for PurchaseConfirmationDialogFragment under this provider. It is separate from the
 * BatchDetailsFragmentProvider subcomponent for that type.
 */
@Subcomponent
public interface PremiumPlanListingFragmentProvider_ProvidePurchaseConfirmationDialogFragment$PurchaseConfirmationDialogFragmentSubcomponent extends AndroidInjector<PurchaseConfirmationDialogFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<PurchaseConfirmationDialogFragment> {}
}
