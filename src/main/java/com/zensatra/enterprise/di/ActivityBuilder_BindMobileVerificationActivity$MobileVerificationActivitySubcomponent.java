package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.talk.view.MobileVerificationActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent; its Factory takes a MobileVerificationActivity and returns an injector for
 * it.
 */
@Subcomponent
public interface ActivityBuilder_BindMobileVerificationActivity$MobileVerificationActivitySubcomponent extends
        AndroidInjector<MobileVerificationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MobileVerificationActivity> {}
}
