package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.talk.view.MyPlanActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent whose Factory creates the injector for MyPlanActivity.
 */
@Subcomponent
public interface ActivityBuilder_BindMyPlanActivity$MyPlanActivitySubcomponent extends
        AndroidInjector<MyPlanActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyPlanActivity> {}
}
