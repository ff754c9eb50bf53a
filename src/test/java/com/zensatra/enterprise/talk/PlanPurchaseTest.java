package com.zensatra.enterprise.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPurchaseActivity;
import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Job 30: buy a batch course (CoursePurchaseActivity) or a live-class plan
 * (PremiumPlanPurchaseActivity); the batch purchase pays through job 37's checkout.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanPurchaseTest {
    @BeforeClass
    public static void server() throws Exception {
        TalkUser.device();
        AppRun.startServer();
    }

    @Before
    public void signIn() throws Exception {
        AppRun.startServer(); // the device's media info again: Robolectric resets it for each test
        TalkUser.signOut();
        TalkUser.signIn("U1001", "Asha", "asha@demo.example", "9000000001");
    }

    @After
    public void signOut() {
        TalkUser.signOut();
    }

    @Test
    public void buyingABatchCoursePaysAndBooksTheBatch() {
        FragmentActivity home = AppRun.launch(ZensatraTalkActivity.class).get();
        TalkViews.courseCard(home, "Interview Skills").tvChoosePlan.performClick();
        AppRun.settle(1);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(com.zensatra.enterprise.skeleton.talk.view.CoursePurchaseActivity.class.getName(), next.getComponent().getClassName());
        FragmentActivity purchase = Robolectric.buildActivity(com.zensatra.enterprise.skeleton.talk.view.CoursePurchaseActivity.class, next).setup().get();
        AppRun.settle(3);
        View proot = purchase.getWindow().getDecorView();
        TalkViews.row(proot, "02 Feb").performClick();
        AppRun.settle(1);
        ((com.zensatra.enterprise.skeleton.talk.view.ChooseBatchPlanFragment) purchase.getSupportFragmentManager().getFragments().get(0))
                .getViewDataBinding().llContinueButton.performClick();
        AppRun.settle(3);
        List<String> pay = AppRun.texts(proot);
        assertTrue(pay.toString(), pay.contains("Interview Skills"));
        assertTrue(pay.toString(), pay.contains("02 Feb"));
        assertTrue(pay.toString(), pay.contains("₹ 1999"));
        ((com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPaymentFragment) purchase.getSupportFragmentManager().getFragments().get(0))
                .getViewDataBinding().buttonPurchase.performClick();
        AppRun.settle(2);
        Intent payment = shadowOf(purchase).getNextStartedActivity();
        assertEquals(com.zensatra.enterprise.payment.PaymentActivity.class.getName(), payment.getComponent().getClassName());
        FragmentActivity pa = Robolectric.buildActivity(com.zensatra.enterprise.payment.PaymentActivity.class, payment).setup().get();
        AppRun.settle(3);
        ((com.zensatra.enterprise.payment.PaymentChooseFragment) pa.getSupportFragmentManager().getFragments().get(0))
                .getViewDataBinding().card.performClick();
        AppRun.settle(2);
        assertTrue(pa.getSupportFragmentManager().getFragments().get(1) instanceof com.zensatra.enterprise.payment.PaymentHandlerFragment);
        // the gateway's checkout answers success for this payment, which the server knows as paid
        com.zensatra.enterprise.payment.PaymentActivity payAct = (com.zensatra.enterprise.payment.PaymentActivity) pa;
        String paymentId = "pay_T30_" + System.nanoTime();
        stubs.backend.BackendServer.markPaid(paymentId);
        payAct.onPaymentSuccess(paymentId);
        AppRun.settle(3);
        Intent result = shadowOf(pa).getResultIntent();
        assertTrue(pa.isFinishing());
        assertEquals(200, result.getIntExtra("transactionState", 0));
        shadowOf(purchase).receiveResult(payment, android.app.Activity.RESULT_OK, result);
        AppRun.settle(3);
        // the booking is confirmed
        assertTrue(purchase.getSupportFragmentManager().findFragmentByTag("confirmationDialog")
                instanceof com.zensatra.enterprise.skeleton.talk.view.PurchaseConfirmationDialogFragment);
    }

    @Test
    public void choosingAPlanOfACourseListsItsPlans() {
        FragmentActivity home = AppRun.launch(ZensatraTalkActivity.class).get();
        TalkViews.courseCard(home, "Spoken English").tvChoosePlan.performClick();
        AppRun.settle(1);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PremiumPlanPurchaseActivity.class.getName(), next.getComponent().getClassName());

        FragmentActivity purchase = Robolectric.buildActivity(PremiumPlanPurchaseActivity.class, next).setup().get();
        AppRun.settle(3);
        List<String> texts = AppRun.texts(purchase.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Spoken English - 1 month"));

        // the weekend plan, paid through the payment gateway
        TalkViews.row(purchase.getWindow().getDecorView(), "Spoken English - weekends").performClick();
        AppRun.settle(1);
        com.zensatra.enterprise.skeleton.talk.view.PremiumPlanListingFragment listing = (com.zensatra.enterprise.skeleton.talk.view.PremiumPlanListingFragment)
                purchase.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Spoken English - weekends", String.valueOf(listing.getViewDataBinding().tvSelectedPlan.getText()));
        listing.getViewDataBinding().llContinueButton.performClick();
        AppRun.settle(3);
        // a plan with days of validity asks for its start among the course's upcoming topics
        assertTrue(purchase.getSupportFragmentManager().getFragments().get(0) instanceof com.zensatra.enterprise.skeleton.talk.view.PremiumPlanDetailsFragment);
        List<String> details = AppRun.texts(purchase.getWindow().getDecorView());
        assertTrue(details.toString(), details.contains("8 weekend classes"));
    }
}
