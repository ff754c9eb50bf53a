package com.zensatra.enterprise.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.payment.PaymentActivity;
import com.zensatra.enterprise.payment.PaymentChooseFragment;
import com.zensatra.enterprise.skeleton.talk.view.MobileVerificationActivity;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanDetailsFragment;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanListingFragment;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPaymentFragment;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPurchaseActivity;
import com.zensatra.enterprise.skeleton.talk.view.PurchaseConfirmationDialogFragment;
import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

/**
 * Job 30: the phone check before the plans, then a plan bought through the shared checkout (job 37),
 * whose gateway payment counts only once the payment server knows it as paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanPurchaseTest {
    @Test
    public void thePhoneIsVerifiedThenAPlanIsBoughtOnlyWithAPaidPayment() throws Exception {
        AppRun.startServer();
        MobileVerificationActivity verify = LiveClass.choosePlan(LiveClass.talkHome(), "Spoken English");
        // the code comes by SMS
        Journey.verifyPhone(verify, "9123456780");
        AppRun.settle(4);
        assertEquals("User details updated", ShadowToast.getTextOfLatestToast());
        // the Talk home stays (no second phone check) and its plan button leads to the plans
        ZensatraTalkActivity talk = LiveClass.next(verify);
        PremiumPlanPurchaseActivity purchase = LiveClass.choosePlan(talk, "Spoken English");
        List<String> plans = LiveClass.texts(purchase);
        assertTrue(plans.toString(), plans.contains("Spoken English - 1 month") && plans.contains("Spoken English - Free week"));
        LiveClass.noPlaceholders(purchase.getWindow().getDecorView());
        // a weekend and a weekday plan start on days to come only
        startDatesToCome(purchase, "Spoken English - weekends");
        startDatesToCome(purchase, "Spoken English - 1 month");

        LiveClass.pickPlan(purchase, "Spoken English - weekends");
        assertTrue(LiveClass.texts(purchase).toString(), LiveClass.texts(purchase).contains("₹ 699"));
        LiveClass.noPlaceholders(purchase.getWindow().getDecorView());
        // the gateway reports a payment that the payment server does not know as paid
        PaymentActivity checkout = pay(purchase, "pay_T30_unpaid");
        assertEquals("There was a problem with the payment. Please try again.", ShadowToast.getTextOfLatestToast());
        LiveClass.returnResult(checkout, purchase);
        assertTrue(LiveClass.frag(purchase, PremiumPlanPaymentFragment.class).isVisible());

        BackendServer.markPaid("pay_T30_paid");
        LiveClass.returnResult(pay(purchase, "pay_T30_paid"), purchase);
        PurchaseConfirmationDialogFragment done = (PurchaseConfirmationDialogFragment) purchase.getSupportFragmentManager().findFragmentByTag("confirmationDialog");
        assertTrue(AppRun.texts(done.getDialog().getWindow().getDecorView()).contains("You have subscribed to the Spoken English - weekends"));
    }

    /** Picks the plan and continues: each start date of the list is today or in the week to come; then back to the plans. */
    private static void startDatesToCome(PremiumPlanPurchaseActivity purchase, String plan) {
        Journey.tap(TalkViews.row(purchase.getWindow().getDecorView(), plan));
        Journey.tap(LiveClass.frag(purchase, PremiumPlanListingFragment.class).getViewDataBinding().llContinueButton);
        PremiumPlanDetailsFragment start = LiveClass.frag(purchase, PremiumPlanDetailsFragment.class);
        List<String> days = new ArrayList<>();
        for (int i = 0; i < 8; i++) days.add(LocalDate.now().plusDays(i).format(DateTimeFormatter.ofPattern("dd")));
        RecyclerView list = start.getViewDataBinding().rvPlanTopics;
        assertTrue(list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            String day = String.valueOf(((TextView) list.getChildAt(i).findViewById(R.id.tvPlanStartDate)).getText());
            assertTrue(plan + ": " + day + " not in " + days, days.contains(day));
        }
        Journey.tap(start.getViewDataBinding().layoutDetailsTitle.flBackButton);
    }

    /** The buy button of the payment page, the card gateway of the checkout, and the gateway's answer. */
    private static PaymentActivity pay(FragmentActivity purchase, String paymentId) {
        Journey.tap(LiveClass.frag(purchase, PremiumPlanPaymentFragment.class).getViewDataBinding().buttonPurchase);
        PaymentActivity checkout = LiveClass.next(purchase);
        assertTrue(LiveClass.texts(checkout).contains("₹ 699"));
        LiveClass.noPlaceholders(checkout.getWindow().getDecorView());
        Journey.tap(LiveClass.frag(checkout, PaymentChooseFragment.class).getViewDataBinding().card);
        checkout.onPaymentSuccess(paymentId);
        AppRun.settle(3);
        return checkout;
    }
}
