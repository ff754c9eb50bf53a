package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.MyWalletActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent whose Factory creates the injector for MyWalletActivity.
 */
@Subcomponent
public interface ActivityBuilder_BindMyWalletActivity$MyWalletActivitySubcomponent extends
        AndroidInjector<MyWalletActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyWalletActivity> {}
}
