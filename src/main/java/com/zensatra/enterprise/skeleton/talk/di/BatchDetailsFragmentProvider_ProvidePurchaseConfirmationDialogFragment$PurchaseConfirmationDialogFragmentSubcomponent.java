package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.PurchaseConfirmationDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector for PurchaseConfirmationDialogFragment. The factory binds the dialog instance, so this
 * subcomponent's bindings can depend on it.
 */
@Subcomponent
public interface BatchDetailsFragmentProvider_ProvidePurchaseConfirmationDialogFragment$PurchaseConfirmationDialogFragmentSubcomponent extends AndroidInjector<PurchaseConfirmationDialogFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<PurchaseConfirmationDialogFragment> {}
}
