package com.zensatra.enterprise.di;

import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPurchaseActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent; its Factory takes a PremiumPlanPurchaseActivity and returns an injector for
 * it.
 */
@Subcomponent
public interface ActivityBuilder_BindPremiumPlanPurchaseActivity$PremiumPlanPurchaseActivitySubcomponent extends
        AndroidInjector<PremiumPlanPurchaseActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PremiumPlanPurchaseActivity> {}
}
