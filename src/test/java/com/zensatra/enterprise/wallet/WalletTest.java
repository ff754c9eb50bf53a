package com.zensatra.enterprise.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.certs.Candidate;
import com.zensatra.enterprise.skeleton.MyWalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 27: manage the wallet (MyWalletActivity, AddCoinsFragment through the add_coins link). */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @Before
    public void signIn() throws Exception {
        Candidate.signIn("BL01", "GE", "9876543210");
    }

    @After
    public void signOut() {
        Candidate.signOut();
    }

    private static Activity openAddCoins() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/wallet/add_coins"),
                org.robolectric.RuntimeEnvironment.getApplication(), MyWalletActivity.class);
        Activity a = Robolectric.buildActivity(MyWalletActivity.class, link).setup().get();
        AppRun.settle(3);
        return a;
    }

    private static Dialog redeem(Activity a, String code) {
        a.findViewById(R.id.tvRedeemCard).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_enter_coupon_code)).setText(code);
        d.findViewById(R.id.tv_apply).performClick();
        AppRun.settle(2);
        return d;
    }

    @Test
    public void giftCodeAddsItsCoins() throws Exception {
        Activity a = openAddCoins();
        System.out.println("WALLET " + AppRun.texts(a.getWindow().getDecorView()));
        Dialog d = redeem(a, "GIFT-100-AAAA");
        assertEquals("100", ((TextView) d.findViewById(R.id.tv_coins_amount)).getText().toString());
        assertEquals(View.VISIBLE, d.findViewById(R.id.layout_two).getVisibility());
        assertEquals(a.getString(R.string.great), ((TextView) d.findViewById(R.id.tv_apply)).getText().toString());
    }

    @Test
    public void unknownGiftCodeAsksToTryAgain() throws Exception {
        Activity a = openAddCoins();
        Dialog d = redeem(a, "GIFT-NOPE");
        assertEquals(a.getString(R.string.let_us_try_again), ((TextView) d.findViewById(R.id.tv_redeem_coupon)).getText().toString());
        assertEquals(a.getString(R.string.tryagain), ((TextView) d.findViewById(R.id.tv_apply)).getText().toString());
    }
}
