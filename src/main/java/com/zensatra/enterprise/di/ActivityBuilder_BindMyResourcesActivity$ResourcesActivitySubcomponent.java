package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.talk.view.ResourcesActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent; its Factory builds an injector for one ResourcesActivity instance.
 */
@Subcomponent
public interface ActivityBuilder_BindMyResourcesActivity$ResourcesActivitySubcomponent extends
        AndroidInjector<ResourcesActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ResourcesActivity> {}
}
