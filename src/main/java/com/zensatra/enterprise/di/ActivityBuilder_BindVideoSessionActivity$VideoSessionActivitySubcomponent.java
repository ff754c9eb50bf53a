package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.talk.view.VideoSessionActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent; its Factory builds an injector for one VideoSessionActivity instance.
 */
@Subcomponent
public interface ActivityBuilder_BindVideoSessionActivity$VideoSessionActivitySubcomponent extends
        AndroidInjector<VideoSessionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoSessionActivity> {}
}
