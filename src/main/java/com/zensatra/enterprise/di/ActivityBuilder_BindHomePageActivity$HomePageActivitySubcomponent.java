package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.HomePageActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent whose Factory creates the injector for HomePageActivity.
 */
@Subcomponent
public interface ActivityBuilder_BindHomePageActivity$HomePageActivitySubcomponent extends
        AndroidInjector<HomePageActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomePageActivity> {}
}
