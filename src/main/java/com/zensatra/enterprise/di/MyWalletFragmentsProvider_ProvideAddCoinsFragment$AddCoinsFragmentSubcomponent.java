package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.AddCoinsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent; its Factory builds an injector for one AddCoinsFragment instance.
 */
@Subcomponent
public interface MyWalletFragmentsProvider_ProvideAddCoinsFragment$AddCoinsFragmentSubcomponent extends
        AndroidInjector<AddCoinsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddCoinsFragment> {}
}
