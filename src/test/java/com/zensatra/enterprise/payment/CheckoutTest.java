package com.zensatra.enterprise.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.penguin.PenguinPackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Job 37: the shared checkout (PaymentActivity, PaymentChooseFragment, PaymentHandlerFragment),
 * reached here from the readers' club subscription (job 36).
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    @BeforeClass
    public static void server() throws Exception {
        com.zensatra.enterprise.talk.TalkUserAccess.device();
        AppRun.startServer();
    }

    @Before
    public void signIn() throws Exception {
        AppRun.startServer(); // the device's media info again: Robolectric resets it for each test
        com.zensatra.enterprise.talk.TalkUserAccess.signOut();
        com.zensatra.enterprise.talk.TalkUserAccess.signIn("U1001", "Asha", "asha@demo.example", "9000000001");
        com.zensatra.enterprise.talk.TalkUserAccess.productsLoaded();
    }

    @After
    public void signOut() {
        com.zensatra.enterprise.talk.TalkUserAccess.signOut();
    }

    @Test
    public void aGatewayPaymentTheServerDoesNotKnowAsPaidIsNotVerified() {
        PenguinPackActivity pack = AppRun.launch(PenguinPackActivity.class).get();
        pack.getViewDataBinding().clSubscribe.performClick();
        AppRun.settle(3);
        View root = pack.getWindow().getDecorView();
        com.zensatra.enterprise.talk.TalkViewsAccess.row(root, "Monthly reader").performClick();
        AppRun.settle(1);
        com.zensatra.enterprise.penguin.PenguinSubscriptionFragment plans =
                (com.zensatra.enterprise.penguin.PenguinSubscriptionFragment) pack.getSupportFragmentManager().getFragments().get(0);
        plans.getViewDataBinding().flBottomLayout.performClick();
        AppRun.settle(1);
        Intent checkout = shadowOf(pack).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("ebook_monthly", checkout.getStringExtra("product"));

        FragmentActivity payment = Robolectric.buildActivity(PaymentActivity.class, checkout).setup().get();
        AppRun.settle(3);
        List<String> choose = AppRun.texts(payment.getWindow().getDecorView());
        assertTrue(choose.toString(), choose.contains("₹ 199"));
        ((PaymentChooseFragment) payment.getSupportFragmentManager().getFragments().get(0)).getViewDataBinding().card.performClick();
        AppRun.settle(2);
        // the gateway reports success for a payment the payment server has no record of as paid
        ((PaymentActivity) payment).onPaymentSuccess("pay_T37_unpaid_" + System.nanoTime());
        AppRun.settle(3);
        assertTrue(payment.isFinishing());
        Intent result = shadowOf(payment).getResultIntent();
        assertEquals(404, result.getIntExtra("transactionState", 0));

        // the subscription page tells the user the payment failed and shows no confirmation
        shadowOf(pack).receiveResult(checkout, android.app.Activity.RESULT_OK, result);
        AppRun.settle(1);
        assertEquals("Payment failed.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** A valid coupon lowers the amount to pay before the gateway is chosen. */
    @Test
    public void aCouponLowersTheAmountToPay() {
        Intent checkout = PaymentActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(), "ebook_monthly");
        FragmentActivity payment = Robolectric.buildActivity(PaymentActivity.class, checkout).setup().get();
        AppRun.settle(3);
        PaymentChooseFragment choose = (PaymentChooseFragment) payment.getSupportFragmentManager().getFragments().get(0);
        choose.getViewDataBinding().couponToApply.performClick();
        AppRun.settle(1);
        choose.getViewDataBinding().couponCodeEdit.setText("WELCOME20");
        choose.getViewDataBinding().applyCoupon.performClick();
        AppRun.settle(3);
        List<String> shown = AppRun.texts(payment.getWindow().getDecorView());
        // 20% off 199
        assertTrue(shown.toString(), shown.contains("₹159.20"));
        assertTrue(shown.toString(), shown.contains("WELCOME20"));
    }
}
