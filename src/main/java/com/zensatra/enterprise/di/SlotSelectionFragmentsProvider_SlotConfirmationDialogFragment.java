package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.talk.view.SlotConfirmationDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SlotSelectionFragmentsProvider_SlotConfirmationDialogFragment.SlotConfirmationDialogFragmentSubcomponent.class)
public abstract class SlotSelectionFragmentsProvider_SlotConfirmationDialogFragment {
  @Binds
  @IntoMap
  @ClassKey(SlotConfirmationDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SlotConfirmationDialogFragmentSubcomponent.Factory builder);

  /**
   * Same pattern for SlotConfirmationDialogFragment. Factory builds an injector for the given
   * dialog.
   */
  @Subcomponent
  public interface SlotConfirmationDialogFragmentSubcomponent extends AndroidInjector<SlotConfirmationDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SlotConfirmationDialogFragment> {}
  }
}
