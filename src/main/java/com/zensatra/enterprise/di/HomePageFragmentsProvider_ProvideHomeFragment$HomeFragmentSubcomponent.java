package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.HomeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent whose Factory creates the injector for HomeFragment.
 */
@Subcomponent
public interface HomePageFragmentsProvider_ProvideHomeFragment$HomeFragmentSubcomponent extends
        AndroidInjector<HomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeFragment> {}
}
