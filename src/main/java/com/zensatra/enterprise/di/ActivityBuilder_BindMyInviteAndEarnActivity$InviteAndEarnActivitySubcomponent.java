package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.InviteAndEarnActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent; its Factory builds an injector for one InviteAndEarnActivity instance.
 */
@Subcomponent
public interface ActivityBuilder_BindMyInviteAndEarnActivity$InviteAndEarnActivitySubcomponent extends
        AndroidInjector<InviteAndEarnActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InviteAndEarnActivity> {}
}
