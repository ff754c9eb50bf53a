package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.talk.view.SlotConfirmationDialogFragment;
import com.zensatra.enterprise.skeleton.talk.view.SlotSelectionItemFragment;
import com.zensatra.enterprise.skeleton.talk.view.SlotsBookedVideoShowingFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Fragments shown in SessionSlotsSelectionActivity that Dagger injects, each through its own subcomponent.
 */
@Module
public abstract class SlotSelectionFragmentsProvider {
    @ContributesAndroidInjector
    abstract SlotSelectionItemFragment provideSlotSelectionItemFragment();

    @ContributesAndroidInjector
    abstract SlotConfirmationDialogFragment slotConfirmationDialogFragment();

    @ContributesAndroidInjector
    abstract SlotsBookedVideoShowingFragment provideSlotsBookedVideoShowingFragment();
}
