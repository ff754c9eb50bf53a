package com.zensatra.enterprise.skeleton.talk.di;

import com.zensatra.enterprise.skeleton.talk.view.ChooseBatchPlanFragment;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPaymentFragment;
import com.zensatra.enterprise.skeleton.talk.view.PurchaseConfirmationDialogFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Fragments shown in CoursePurchaseActivity that Dagger injects, each through its own subcomponent.
 */
@Module
public abstract class BatchDetailsFragmentProvider {
    @ContributesAndroidInjector
    abstract ChooseBatchPlanFragment provideChooseBatchPlanFragment();

    @ContributesAndroidInjector
    abstract PremiumPlanPaymentFragment providePremiumPlanPaymentFragment();

    @ContributesAndroidInjector
    abstract PurchaseConfirmationDialogFragment providePurchaseConfirmationDialogFragment();
}
