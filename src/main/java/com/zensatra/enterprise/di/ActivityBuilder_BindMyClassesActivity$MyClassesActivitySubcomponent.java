package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.talk.view.MyClassesActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent; its Factory builds an injector for one MyClassesActivity instance.
 */
@Subcomponent
public interface ActivityBuilder_BindMyClassesActivity$MyClassesActivitySubcomponent extends
        AndroidInjector<MyClassesActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyClassesActivity> {}
}
