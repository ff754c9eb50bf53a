package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.talk.view.MyProgressActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent; its Factory builds an injector for one MyProgressActivity instance.
 */
@Subcomponent
public interface ActivityBuilder_BindMyProgressActivity$MyProgressActivitySubcomponent extends
        AndroidInjector<MyProgressActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyProgressActivity> {}
}
