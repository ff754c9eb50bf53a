package com.zensatra.enterprise.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.skeleton.talk.view.ChooseBatchPlanFragment;
import com.zensatra.enterprise.skeleton.talk.view.CoursePurchaseActivity;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPaymentFragment;
import com.zensatra.enterprise.talk.LiveClass;
import com.zensatra.enterprise.talk.TalkViewsAccess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Job 37: the shared checkout (PaymentActivity, PaymentChooseFragment), reached from a live-class
 * batch course (job 30): a wrong coupon is refused, a valid one lowers the price.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    @Test
    public void aWrongCouponIsRefusedAndAValidOneLowersThePrice() throws Exception {
        AppRun.startServer();
        CoursePurchaseActivity batches = LiveClass.choosePlan(LiveClass.verifiedTalkHome(), "Interview Skills");
        Journey.tap(TalkViewsAccess.row(batches.getWindow().getDecorView(), "02 Feb"));
        Journey.tap(LiveClass.frag(batches, ChooseBatchPlanFragment.class).getViewDataBinding().llContinueButton);
        // the batch's payment page
        List<String> page = LiveClass.texts(batches);
        assertTrue(page.toString(), page.contains("Interview Skills") && page.contains("02 Feb") && page.contains("₹ 1999"));
        LiveClass.noPlaceholders(batches.getWindow().getDecorView());
        Journey.tap(LiveClass.frag(batches, PremiumPlanPaymentFragment.class).getViewDataBinding().buttonPurchase);

        PaymentActivity checkout = LiveClass.next(batches);
        assertTrue(LiveClass.texts(checkout).contains("₹ 1999"));
        LiveClass.noPlaceholders(checkout.getWindow().getDecorView());
        PaymentChooseFragment choose = LiveClass.frag(checkout, PaymentChooseFragment.class);
        Journey.tap(choose.getViewDataBinding().couponToApply);
        // the referral entry says what it is for, then the coupon entry again
        Journey.tap(choose.getViewDataBinding().referralCodeApply);
        assertEquals("Apply referral code", String.valueOf(choose.getViewDataBinding().applyReferralTv.getText()));
        Journey.tap(choose.getViewDataBinding().couponToApply);
        choose.getViewDataBinding().couponCodeEdit.setText("NOSUCHCODE");
        Journey.tap(choose.getViewDataBinding().applyCoupon);
        assertEquals("Invalid coupon code", ShadowToast.getTextOfLatestToast());

        // the code field stays open for another code
        choose.getViewDataBinding().couponCodeEdit.setText("WELCOME20");
        Journey.tap(choose.getViewDataBinding().applyCoupon);
        List<String> shown = LiveClass.texts(checkout);
        // 20% off 1999
        assertTrue(shown.toString(), shown.contains("₹1599.20"));
    }
}
