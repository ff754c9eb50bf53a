package com.zensatra.enterprise.di;

import com.zensatra.enterprise.course.CareerSelectionFragment;
import com.zensatra.enterprise.course.PremiumCoursesFragment;
import com.zensatra.enterprise.course.di.PenguinFragmentsProvider;
import com.zensatra.enterprise.certificates.payments.CheckoutActivity;
import com.zensatra.enterprise.payment.PaymentActivity;
import com.zensatra.enterprise.payment.di.PaymentFragmentsProvider;
import com.zensatra.enterprise.penguin.PenguinPackActivity;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.InviteAndEarnActivity;
import com.zensatra.enterprise.skeleton.MyWalletActivity;
import com.zensatra.enterprise.skeleton.talk.di.BatchDetailsFragmentProvider;
import com.zensatra.enterprise.skeleton.talk.di.MyClassesElementsProvider;
import com.zensatra.enterprise.skeleton.talk.di.MyClassesFragmentsProvider;
import com.zensatra.enterprise.skeleton.talk.di.MyPlanFragmentProvider;
import com.zensatra.enterprise.skeleton.talk.di.PremiumPlanListingFragmentProvider;
import com.zensatra.enterprise.skeleton.talk.di.PremiumTabFragmentsProvider;
import com.zensatra.enterprise.skeleton.talk.di.ResourcesFragmentsProvider;
import com.zensatra.enterprise.skeleton.talk.di.VideoSessionElementsProvider;
import com.zensatra.enterprise.skeleton.talk.di.VideoSessionFragmentProvider;
import com.zensatra.enterprise.skeleton.talk.view.CoursePurchaseActivity;
import com.zensatra.enterprise.skeleton.talk.view.MobileVerificationActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyClassesActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyPlanActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyProgressActivity;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPurchaseActivity;
import com.zensatra.enterprise.skeleton.talk.view.ResourcesActivity;
import com.zensatra.enterprise.skeleton.talk.view.SessionSlotsSelectionActivity;
import com.zensatra.enterprise.skeleton.talk.view.VideoSessionActivity;
import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Activities and stand-alone fragments that Dagger injects, each through its own subcomponent
 * listed with the fragment modules of its screen.
 */
@Module
public abstract class ActivityBuilder {
    @ContributesAndroidInjector
    abstract CareerSelectionFragment bindCareerSelectionFragment();

    @ContributesAndroidInjector(modules = BatchDetailsFragmentProvider.class)
    abstract CoursePurchaseActivity bindCoursePurchaseActivity();

    @ContributesAndroidInjector(modules = PaymentFragmentsProvider.class)
    abstract CheckoutActivity bindCheckoutActivity();

    @ContributesAndroidInjector(modules = HomePageFragmentsProvider.class)
    abstract HomePageActivity bindHomePageActivity();

    @ContributesAndroidInjector
    abstract MobileVerificationActivity bindMobileVerificationActivity();

    @ContributesAndroidInjector(modules = {MyClassesFragmentsProvider.class, MyClassesElementsProvider.class})
    abstract MyClassesActivity bindMyClassesActivity();

    @ContributesAndroidInjector(modules = InviteEarnFragmentsProvider.class)
    abstract InviteAndEarnActivity bindMyInviteAndEarnActivity();

    @ContributesAndroidInjector(modules = MyPlanFragmentProvider.class)
    abstract MyPlanActivity bindMyPlanActivity();

    @ContributesAndroidInjector
    abstract MyProgressActivity bindMyProgressActivity();

    @ContributesAndroidInjector(modules = ResourcesFragmentsProvider.class)
    abstract ResourcesActivity bindMyResourcesActivity();

    @ContributesAndroidInjector(modules = MyWalletFragmentsProvider.class)
    abstract MyWalletActivity bindMyWalletActivity();

    @ContributesAndroidInjector(modules = PaymentFragmentsProvider.class)
    abstract PaymentActivity bindPaymentActivity();

    @ContributesAndroidInjector(modules = PenguinFragmentsProvider.class)
    abstract PenguinPackActivity bindPenguinPackActivity();

    @ContributesAndroidInjector
    abstract PremiumCoursesFragment bindPremiumCoursesFragment();

    @ContributesAndroidInjector(modules = PremiumPlanListingFragmentProvider.class)
    abstract PremiumPlanPurchaseActivity bindPremiumPlanPurchaseActivity();

    @ContributesAndroidInjector(modules = SlotSelectionFragmentsProvider.class)
    abstract SessionSlotsSelectionActivity bindSessionSlotsSelectionActivity();

    @ContributesAndroidInjector(modules = {VideoSessionFragmentProvider.class, VideoSessionElementsProvider.class})
    abstract VideoSessionActivity bindVideoSessionActivity();

    @ContributesAndroidInjector(modules = PremiumTabFragmentsProvider.class)
    abstract ZensatraTalkActivity bindZensatraTalkActivity();
}
