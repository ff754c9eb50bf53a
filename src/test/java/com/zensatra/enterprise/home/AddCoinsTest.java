package com.zensatra.enterprise.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.skeleton.AddCoinsFragment;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.MyWalletActivity;

import org.junit.Test;

import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 27: the wallet's add-coins page, opened from Home by its link (the way in the code offers), and its back arrow. */
@RunWith(RobolectricTestRunner.class)
public class AddCoinsTest {

    @Test
    public void addCoinsPageAndBackToTheWallet() throws Exception {
        AppRun.startServer();
        HomePageActivity home = Journey.placedLearner("BL01", "GE");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zensatra://mywallet/add_coins"));
        String target = home.getPackageManager().resolveActivity(link, 0).activityInfo.name;
        assertEquals(MyWalletActivity.class.getName(), target);
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class, link.setClassName(home, target)).setup().get();
        AppRun.settle(3);

        Fragment page = wallet.getSupportFragmentManager().findFragmentById(R.id.llAddCoinsContainer);
        assertTrue(page instanceof AddCoinsFragment);
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.llAddCoinsContainer).getVisibility());
        assertTrue(AppRun.texts(page.getView()).contains(wallet.getString(R.string.add_coins)));

        assertEquals(List.of(), AppRun.placeholders(wallet.getWindow().getDecorView()));
        Journey.tap(page.getView().findViewById(R.id.ivBackButton));
        assertEquals(View.GONE, wallet.findViewById(R.id.walletContainer).getVisibility());
        MyWalletActivity back = Journey.next(wallet);
        assertNull(back.getIntent().getData());
        assertEquals(View.GONE, back.findViewById(R.id.llAddCoinsContainer).getVisibility());
        assertEquals("0", ((android.widget.TextView) back.findViewById(R.id.tvWalletAmount)).getText().toString());
        // online: the wallet, not the no-connection panel
        assertEquals(View.GONE, back.findViewById(R.id.llNoConnection).getVisibility());
        assertTrue(back.findViewById(R.id.btnAddCoins).isShown());
        assertEquals(List.of(), AppRun.placeholders(back.getWindow().getDecorView()));
    }
}
