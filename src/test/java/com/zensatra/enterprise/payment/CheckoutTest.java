package com.zensatra.enterprise.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.skeleton.talk.view.ChooseBatchPlanFragment;
import com.zensatra.enterprise.skeleton.talk.view.CoursePurchaseActivity;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPaymentFragment;
import com.zensatra.enterprise.talk.LiveClass;
import com.zensatra.enterprise.talk.TalkViewsAccess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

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
        // the one batch offered starts today or in the days to come
        ChooseBatchPlanFragment chooser = LiveClass.frag(batches, ChooseBatchPlanFragment.class);
        String start = String.valueOf(((TextView) chooser.getViewDataBinding().ieltsBatchListWeekDays.getChildAt(0).findViewById(R.id.checkboxBatch)).getText());
        List<String> days = new ArrayList<>();
        for (int i = 0; i < 14; i++) days.add(LocalDate.now().plusDays(i).format(DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH)));
        assertTrue(start + " not in " + days, days.contains(start));
        Journey.tap(TalkViewsAccess.row(batches.getWindow().getDecorView(), start));
        Journey.tap(chooser.getViewDataBinding().llContinueButton);
        // the batch's payment page
        List<String> page = LiveClass.texts(batches);
        assertTrue(page.toString(), page.contains("Interview Skills") && page.contains(start) && page.contains("₹ 1999"));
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
