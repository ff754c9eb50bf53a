package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.AppContentFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent; its Factory builds an injector for one AppContentFragment instance.
 */
@Subcomponent
public interface HomePageFragmentsProvider_ProvideAppContentFragment$AppContentFragmentSubcomponent extends
        AndroidInjector<AppContentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppContentFragment> {}
}
