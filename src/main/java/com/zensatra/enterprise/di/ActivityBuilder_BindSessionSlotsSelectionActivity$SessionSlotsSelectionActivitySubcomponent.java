package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.talk.view.SessionSlotsSelectionActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent; its Factory takes a SessionSlotsSelectionActivity and returns an injector
 * for it.
 */
@Subcomponent
public interface ActivityBuilder_BindSessionSlotsSelectionActivity$SessionSlotsSelectionActivitySubcomponent extends
        AndroidInjector<SessionSlotsSelectionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SessionSlotsSelectionActivity> {}
}
