package com.zensatra.enterprise.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.payment.PaymentActivity;
import com.zensatra.enterprise.payment.PaymentChooseFragment;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.MyWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/** Job 27: the wallet's add-coins page, reached by its deep link: coin bundles, gift codes, buying coins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletTest {

    private static Dialog redeem(Activity a, String code) {
        Journey.click(a, R.id.tvRedeemCard);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_enter_coupon_code)).setText(code);
        Journey.tap(d.findViewById(R.id.tv_apply));
        assertEquals(List.of(), AppRun.placeholders(d.getWindow().getDecorView()));
        return d;
    }

    @Test
    public void theAddCoinsLinkListsTheBundlesRedeemsGiftCodesAndBuysCoins() throws Exception {
        AppRun.startServer();
        HomePageActivity home = Journey.placedLearner("BL01", "GE");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zensatra://mywallet/add_coins"));
        assertEquals(MyWalletActivity.class.getName(), home.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class, link).setup().get();
        AppRun.settle(3);

        // the seed's coin bundles, as Home stored them
        RecyclerView bundles = wallet.findViewById(R.id.rvBundleList);
        List<String> shown = AppRun.texts(bundles);
        assertEquals(2, bundles.getAdapter().getItemCount());
        assertTrue(shown.toString(), shown.contains("100") && shown.contains("500"));
        assertEquals(List.of(), AppRun.placeholders(wallet.getWindow().getDecorView()));
        AppRun.writePng(wallet.getWindow().getDecorView(), new File("target/screens/add-coins.png"));

        Dialog wrong = redeem(wallet, "GIFT-NOPE");
        assertEquals(wallet.getString(R.string.let_us_try_again), ((TextView) wrong.findViewById(R.id.tv_redeem_coupon)).getText().toString());
        wrong.dismiss();
        Dialog good = redeem(wallet, "GIFT-100-AAAA");
        assertEquals("100", ((TextView) good.findViewById(R.id.tv_coins_amount)).getText().toString());
        assertEquals(View.VISIBLE, good.findViewById(R.id.layout_two).getVisibility());
        Journey.tap(good.findViewById(R.id.tv_apply));

        // buying the 500 coins goes to the checkout, whose gateway answers unpaid
        Journey.tap(bundles.findViewHolderForAdapterPosition(1).itemView);
        Journey.click(wallet, R.id.buttonContinue);
        Intent checkout = shadowOf(wallet).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("coins_500", checkout.getStringExtra("product"));
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, checkout).setup().get();
        AppRun.settle(3);
        // the learner confirms the phone number by SMS, then pays by card: the gateway reports a
        // payment that the payment server does not know as paid
        Journey.verifyPhone(payment, "9123456781");
        AppRun.settle(3);
        assertTrue(AppRun.texts(payment.getWindow().getDecorView()).contains("₹ 399"));
        Journey.tap(((PaymentChooseFragment) payment.getSupportFragmentManager().getFragments().get(0)).getViewDataBinding().card);
        payment.onPaymentSuccess("pay_T27_unpaid_" + System.nanoTime());
        AppRun.settle(3);
        Intent result = shadowOf(payment).getResultIntent();
        assertEquals(404, result.getIntExtra("transactionState", 0));
        shadowOf(wallet).receiveResult(checkout, Activity.RESULT_OK, result);
        AppRun.settle(1);
        // the wallet holds the gift code's coins only
        assertEquals(Integer.valueOf(100), StoreRetrieveDetails.getInstance().getWalletManager().getWalletBalance().getValue());
        // the add-coins page's back arrow opens the wallet: its balance, and no empty-wallet panel
        Journey.tap(wallet.getSupportFragmentManager().findFragmentById(R.id.llAddCoinsContainer).getView().findViewById(R.id.ivBackButton));
        MyWalletActivity balance = Journey.next(wallet);
        assertEquals("100", ((TextView) balance.findViewById(R.id.tvWalletAmount)).getText().toString());
        assertFalse(balance.findViewById(R.id.llNoTransaction).isShown());
        // nothing is loading, so no refresh spinner keeps turning
        assertFalse(((SwipeRefreshLayout) balance.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        AppRun.writePng(balance.getWindow().getDecorView(), new File("target/screens/wallet.png"));
    }
}
