package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent; its Factory builds an injector for one ZensatraTalkActivity instance.
 */
@Subcomponent
public interface ActivityBuilder_BindZensatraTalkActivity$ZensatraTalkActivitySubcomponent extends
        AndroidInjector<ZensatraTalkActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ZensatraTalkActivity> {}
}
