package com.zensatra.enterprise.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.InviteAndEarnActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 26: invite friends and earn, from Home's menu. */
@RunWith(RobolectricTestRunner.class)
public class InviteAndEarnTest {

    @Test
    public void theOwnCodeIsShownCopiedAndSharedWithABranchLink() throws Exception {
        AppRun.startServer();
        // granted at install, as on a device
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        HomePageActivity home = Journey.placedLearner("BL01", "GE");
        Journey.click(home, R.id.ivMenu);
        Journey.click(home, R.id.llInviteFriends);
        InviteAndEarnActivity invite = Journey.next(home);
        String code = ((TextView) invite.findViewById(R.id.fetchedReferralCode)).getText().toString();
        assertTrue(code, code.matches("LENA\\d+"));
        assertEquals(List.of(), AppRun.placeholders(invite.getWindow().getDecorView()));

        Journey.click(invite, R.id.ivCopyRewardsCode);
        ClipboardManager clip = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Code copied", ShadowToast.getTextOfLatestToast());

        // the share waits for the short link that the Branch service (the server stand-in) makes
        Journey.click(invite, R.id.btnInviteFriends);
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("use code " + code + " while subscribing"));
        assertTrue(text, text.matches("(?s).*http://127\\.0\\.0\\.1:8765/branch/l/\\d+$"));

        // how the program rewards, from Learn more
        Journey.click(invite, R.id.learnMoreLink);
        assertTrue(invite.findViewById(R.id.rvRewardsList).isShown());
        assertEquals(List.of(), AppRun.placeholders(invite.getWindow().getDecorView()));
    }
}
