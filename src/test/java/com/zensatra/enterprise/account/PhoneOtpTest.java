package com.zensatra.enterprise.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.skeleton.talk.view.MobileVerificationActivity;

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
        for (int i = 0; i < 4; i++) {
            ((EditText) a.findViewById(ids[i])).setText(otp.substring(i, i + 1));
        }
        AppRun.settle(2);
    }

    @Test
    public void theSmsCodeVerifiesTheNumberAWrongOneIsRefused() throws Exception {
        String email = "otp" + System.nanoTime() + "@demo.example";
        Journey.register("Oviya", email, "oviya-pass-1");
        MobileVerificationActivity a = AppRun.launch(MobileVerificationActivity.class).get();

        ((EditText) a.findViewById(R.id.edtPhoneNumber)).setText("9123456780");
        int sent = BackendServer.smsOutbox().size();
        a.findViewById(R.id.submitMobileNumber).performClick();
        AppRun.settle(2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.enterOtpLayout).getVisibility());
        List<JsonObject> outbox = BackendServer.smsOutbox();
        assertEquals(sent + 1, outbox.size());
        JsonObject sms = outbox.get(outbox.size() - 1);
        assertEquals("9123456780", sms.get("phoneNumber").getAsString());
        String otp = sms.get("message").getAsString();
        assertEquals(4, otp.length());

        String wrong = otp.equals("1234") ? "4321" : "1234";
        typeOtp(a, wrong);
        assertEquals("Incorrect OTP entered", ShadowToast.getTextOfLatestToast());
        assertNotEquals("9123456780", String.valueOf(AccountState.serverUser(email).get("phoneNumber")));

        typeOtp(a, otp);
        AppRun.settle(2);
        assertTrue(ShadowToast.showedToast("Mobile Login Complete."));
        assertEquals("9123456780", AccountState.serverUser(email).get("phoneNumber").getAsString());
    }
}
