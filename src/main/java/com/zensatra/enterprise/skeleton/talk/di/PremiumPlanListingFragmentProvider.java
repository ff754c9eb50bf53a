package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanDetailsFragment;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanListingFragment;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPaymentFragment;
import com.zensatra.enterprise.skeleton.talk.view.PurchaseConfirmationDialogFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Fragments shown in PremiumPlanPurchaseActivity that Dagger injects, each through its own subcomponent.
 */
@Module
public abstract class PremiumPlanListingFragmentProvider {
    @ContributesAndroidInjector
    abstract PremiumPlanDetailsFragment providePremiumPlanDetailsFragment();

    @ContributesAndroidInjector
    abstract PremiumPlanListingFragment providePremiumPlanListingFragment();

    @ContributesAndroidInjector
    abstract PremiumPlanPaymentFragment providePremiumPlanPaymentFragment();

    @ContributesAndroidInjector
    abstract PurchaseConfirmationDialogFragment providePurchaseConfirmationDialogFragment();
}
