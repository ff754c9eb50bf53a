package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.PurchaseConfirmationDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BatchDetailsFragmentProvider_ProvidePurchaseConfirmationDialogFragment.PurchaseConfirmationDialogFragmentSubcomponent.class)
public abstract class BatchDetailsFragmentProvider_ProvidePurchaseConfirmationDialogFragment {
  @Binds
  @IntoMap
  @ClassKey(PurchaseConfirmationDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PurchaseConfirmationDialogFragmentSubcomponent.Factory builder);

  /**
   * Injector for PurchaseConfirmationDialogFragment. The factory binds the dialog instance, so this
   * subcomponent's bindings can depend on it.
   */
  @Subcomponent
  public interface PurchaseConfirmationDialogFragmentSubcomponent extends AndroidInjector<PurchaseConfirmationDialogFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PurchaseConfirmationDialogFragment> {}
  }
}
