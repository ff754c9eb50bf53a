package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.talk.view.SlotConfirmationDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Same pattern for SlotConfirmationDialogFragment. Factory builds an injector for the given
 * dialog.
 */
public interface SlotSelectionFragmentsProvider_SlotConfirmationDialogFragment$SlotConfirmationDialogFragmentSubcomponent extends AndroidInjector<SlotConfirmationDialogFragment> {
  interface Factory extends AndroidInjector.Factory<SlotConfirmationDialogFragment> {}
}
