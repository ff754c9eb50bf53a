package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.talk.view.CoursePurchaseActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent; its Factory builds an injector for one CoursePurchaseActivity instance.
 */
@Subcomponent
public interface ActivityBuilder_BindCoursePurchaseActivity$CoursePurchaseActivitySubcomponent extends
        AndroidInjector<CoursePurchaseActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CoursePurchaseActivity> {}
}
