package com.zensatra.enterprise.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.talk.view.MobileVerificationActivity;
import com.zensatra.enterprise.talk.LiveClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.backend.BackendServer;

/** Job 3: verify the phone with an OTP made on the device and sent by SMS. */
@RunWith(RobolectricTestRunner.class)
public class PhoneOtpTest {
    @Before
    public void fresh() throws Exception {
        AppRun.startServer();
        AccountState.reset();
    }

    static void typeOtp(MobileVerificationActivity a, String otp) {
        int[] ids = {R.id.ed1, R.id.ed2, R.id.ed3, R.id.ed4};
        for (int i = 0; i < 4; i++) Journey.type(a, ids[i], otp.substring(i, i + 1));
        AppRun.settle(2);
    }

    @Test
    public void theSmsCodeVerifiesTheNumberAWrongOneIsRefused() throws Exception {
        // a live-class plan asks a new learner for the phone number first
        MobileVerificationActivity a = LiveClass.choosePlan(LiveClass.talkHome(), "Spoken English");
        String email = StoreRetrieveDetails.getInstance().getUserEmail();
        assertTrue(AppRun.placeholders(a.getWindow().getDecorView()).toString(), AppRun.placeholders(a.getWindow().getDecorView()).isEmpty());
        // before any SMS only the number and Submit are asked for
        for (int id : new int[] {R.id.ed1, R.id.ed4, R.id.otpAlreadySent, R.id.phoneNumberVerifiedText, R.id.didnotReceiveOtp, R.id.resendOtp}) {
            assertFalse(a.getResources().getResourceEntryName(id), a.findViewById(id).isShown());
        }

        Journey.type(a, R.id.edtPhoneNumber, "9123456780");
        int sent = BackendServer.smsOutbox().size();
        Journey.click(a, R.id.submitMobileNumber);
        List<JsonObject> outbox = BackendServer.smsOutbox();
        assertEquals(sent + 1, outbox.size());
        JsonObject sms = outbox.get(outbox.size() - 1);
        assertEquals("9123456780", sms.get("phoneNumber").getAsString());
        String otp = sms.get("message").getAsString();
        assertEquals(4, otp.length());
        assertTrue(a.findViewById(R.id.ed1).isShown());
        assertTrue(((TextView) a.findViewById(R.id.otpAlreadySent)).getText().toString().endsWith("+91 9123456780"));
        assertFalse(a.findViewById(R.id.submitMobileNumber).isShown());

        String wrong = otp.equals("1234") ? "4321" : "1234";
        ShadowToast.reset();
        typeOtp(a, wrong);
        // one toast, and the cleared boxes are not checked again
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Incorrect OTP entered", ShadowToast.getTextOfLatestToast());
        assertNotEquals("9123456780", String.valueOf(AccountState.serverUser(email).get("phoneNumber")));

        typeOtp(a, otp);
        AppRun.settle(2);
        assertTrue(ShadowToast.showedToast("Mobile Login Complete."));
        assertEquals("9123456780", AccountState.serverUser(email).get("phoneNumber").getAsString());
        assertTrue(a.findViewById(R.id.phoneNumberVerifiedText).isShown());
    }
}
