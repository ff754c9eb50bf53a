package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.talk.view.SlotSelectionItemFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for SlotSelectionItemFragment. Its Factory builds an injector for a given fragment
 * instance.
 */
public interface SlotSelectionFragmentsProvider_ProvideSlotSelectionItemFragment$SlotSelectionItemFragmentSubcomponent extends AndroidInjector<SlotSelectionItemFragment> {
  interface Factory extends AndroidInjector.Factory<SlotSelectionItemFragment> {}
}
