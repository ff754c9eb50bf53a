package com.zensatra.enterprise.wallet;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.certs.Candidate;
import com.zensatra.enterprise.skeleton.InviteAndEarnActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 26: invite friends and earn (InviteAndEarnActivity). */
@RunWith(RobolectricTestRunner.class)
public class InviteAndEarnTest {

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

    @Test
    public void ownCodeIsShownAndCopied() throws Exception {
        Activity a = AppRun.launch(InviteAndEarnActivity.class).get();
        String code = ((TextView) a.findViewById(R.id.fetchedReferralCode)).getText().toString();
        assertTrue(code, code.matches("NILA\\d+"));
        assertTrue(AppRun.texts(a.getWindow().getDecorView()).contains("Your friend and you will get upto 14 extra days to your live class plan!"));

        a.findViewById(R.id.ivCopyRewardsCode).performClick();
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
