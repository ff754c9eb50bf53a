package com.zensatra.enterprise.certs;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.google.firebase.messaging.RemoteMessage;
import com.zensatra.enterprise.certificates.payments.CheckoutActivity;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.firebase.FirebaseMessages;
import com.zensatra.enterprise.databinding.FragmentPaymentChooseBinding;
import com.zensatra.enterprise.jobPortal.FilePicker;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.payment.PaymentChooseFragment;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 21: the job list, a job's description and applying, and buying a certificate, from a push's intent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JobPortalTest {

    @Before
    public void server() throws Exception {
        AppRun.startServer();
    }

    @After
    public void signOut() {
        Candidate.signOut();
        // the next test starts the app anew, which loads its product catalogue again
        Constants.productsLoaded = false;
    }

    /**
     * A push about a job, as the messaging service hands it on, its notification tapped: the splash
     * hands its link on to Home, which opens the certificate and job pages.
     */
    private static CheckoutActivity pushed() {
        Notification shown = notified("J1");
        assertEquals("A job for you", shadowOf(shown).getContentTitle().toString());
        Intent tapped = shadowOf(shown.contentIntent).getSavedIntent();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, tapped).setup().get();
        AppRun.settle(2);
        HomePageActivity home = Journey.next(splash);
        return Journey.next(home);
    }

    /** A push about the job, as the messaging service hands it on: the notification it shows. */
    private static Notification notified(String jobId) {
        RemoteMessage push = new RemoteMessage.Builder("learners@push")
                .addData("title", "A job for you").addData("message", "Customer Support Associate at Demo Learning Co")
                .addData("deepLinkedCertCareer", "GE").addData("deepLinkedCertName", "GEEL01").addData("deepLinkedJobId", jobId)
                .build();
        Robolectric.setupService(FirebaseMessages.class).onMessageReceived(push);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications().get(0);
    }

    private static void tap(View v) {
        Journey.tap(v);
        AppRun.settle(1);
    }

    /** The career certificate page leads to the job list. */
    private static RecyclerView jobList(CheckoutActivity c) {
        assertTrue(AppRun.texts(c.getWindow().getDecorView()).contains("Career certificate"));
        tap(c.findViewById(R.id.applyButton));
        return c.findViewById(R.id.job_list);
    }

    /** The row of the named job opens its description. */
    private static void openJob(RecyclerView list, String row) {
        View match = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).contains(row)) match = list.getChildAt(i);
        }
        assertTrue(AppRun.texts(list).toString(), match != null);
        tap(match.findViewById(R.id.viewBgCardView));
        // the job's page slides in
        AppRun.settle(3);
    }

    private static String idUser() {
        return StoreRetrieveDetails.getInstance().getStringUserDetails("userId", "");
    }

    @Test
    public void theLatestJobPushIsTheJobItsNotificationOpens() throws Exception {
        Journey.placedLearner("BL01", "GE");
        // an earlier push about the other job, its notification left untapped
        notified("J2");
        CheckoutActivity c = pushed();
        assertEquals("J1", c.deepLinkedJobId);
    }

    @Test
    public void aLearnerWithAPassedCertificateAppliesForAJob() throws Exception {
        Journey.placedLearner("BL01", "GE");
        String idUser = idUser();
        // the company's verifier passed the learner's elementary certificate with grade A
        JsonObject passed = new JsonObject();
        passed.addProperty("testId", "C-" + idUser);
        passed.addProperty("idUser", idUser);
        passed.addProperty("type", "CERTIFICATE");
        passed.addProperty("level", "GEELEND1");
        passed.addProperty("status", "passed");
        passed.addProperty("grade", "A");
        passed.addProperty("isSuperverified", false);
        passed.addProperty("time", "2026-01-10 10:00:00");
        TestQuestions.tests().put("C-" + idUser, passed);

        CheckoutActivity c = pushed();
        RecyclerView list = jobList(c);
        AppRun.writePng(c.getWindow().getDecorView(), new File("target/screens/job-list.png"));
        assertEquals("2", ((TextView) c.findViewById(R.id.job_count_number)).getText().toString());
        assertEquals(List.of(), AppRun.placeholders(c.getWindow().getDecorView()));
        openJob(list, "Customer Support Associate at Demo Learning Co");
        List<String> shown = AppRun.texts(c.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("CUSTOMER SUPPORT ASSOCIATE") && shown.contains("Pune") && shown.contains("3.0 LPA"));
        assertTrue(shown.toString(), shown.contains("Apply with your certificate"));
        assertEquals(List.of(), AppRun.placeholders(c.getWindow().getDecorView()));
        tap(c.findViewById(R.id.text_buy_now));

        // the application form: name, mail, the job's own question and a resume picked from the files
        Journey.type(c, R.id.editMail, "lena@demo.example");
        assertEquals("NOTICE PERIOD", ((EditText) c.findViewById(R.id.field1Edit)).getHint().toString());
        Journey.type(c, R.id.field1Edit, "30 days");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(c.findViewById(R.id.browse));
        Intent pick = shadowOf(c).getNextStartedActivity();
        assertEquals(FilePicker.class.getName(), pick.getComponent().getClassName());
        File resume = new File(c.getFilesDir(), "lena-resume.pdf");
        Files.write(resume.toPath(), "%PDF-1.4 Lena, customer support".getBytes());
        shadowOf(c).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("file_path", resume.getAbsolutePath()));
        AppRun.settle(1);
        // her name forgotten: the form is refused, and the submit bar is back in place for the next try
        tap(c.findViewById(R.id.submit));
        assertEquals("Please enter all the details", ShadowToast.getTextOfLatestToast());
        assertEquals(0f, c.findViewById(R.id.submit).getTranslationY(), 0f);
        AppRun.writePng(c.getWindow().getDecorView(), new File("target/screens/job-application-refused.png"));
        Journey.type(c, R.id.editName, "Lena");
        tap(c.findViewById(R.id.submit));
        for (int i = 0; i < 20 && TestQuestions.outbox("applications").stream().noneMatch(a -> idUser.equals(a.get("idUser").getAsString())); i++) AppRun.settle(1);
        AppRun.settle(2);

        JsonObject sent = TestQuestions.outbox("applications").stream().filter(a -> idUser.equals(a.get("idUser").getAsString())).findFirst().orElseThrow(AssertionError::new);
        assertEquals("J1", sent.get("jobId").getAsString());
        assertEquals("30 days", sent.get("customField1").getAsString());
        assertEquals("Application Data Submitted successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.texts(c.findViewById(R.id.main_layout)).contains("Your application has been submitted"));
    }

    /** Buy now, on a device charged and with room for the test's recordings. */
    private static void buy(CheckoutActivity c) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(android.os.BatteryManager.EXTRA_LEVEL, 80).putExtra(android.os.BatteryManager.EXTRA_SCALE, 100));
        ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 1 << 20, 1 << 18, 1 << 18);
        tap(c.findViewById(R.id.buy_button_razor));
        AppRun.settle(2);
    }

    /** The payment chooser, the only one the checkout shows. */
    private static PaymentChooseFragment chooser(CheckoutActivity c) {
        List<Fragment> shown = c.getSupportFragmentManager().getFragments();
        List<Fragment> choosers = shown.stream().filter(f -> f instanceof PaymentChooseFragment).collect(java.util.stream.Collectors.toList());
        assertEquals(shown.toString(), 1, choosers.size());
        return (PaymentChooseFragment) choosers.get(0);
    }

    /** Card, and the gateway's answer: the payment with this id taken. */
    private static void pay(CheckoutActivity c, String paymentId) {
        tap(chooser(c).getViewDataBinding().card);
        c.onPaymentSuccess(paymentId);
        AppRun.settle(3);
    }

    /** The views with this id shown in the window. */
    private static int shown(View v, int id) {
        int n = v.getId() == id && v.isShown() ? 1 : 0;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) n += shown(((ViewGroup) v).getChildAt(i), id);
        return n;
    }

    @Test
    public void aNewLearnerBuysTheCertificateGivingHerPhoneOnceAndAppliesWithIt() throws Exception {
        Journey.placedLearner("EL01", "GE");
        String idUser = idUser();
        CheckoutActivity c = pushed();
        openJob(jobList(c), "Customer Support Associate at Demo Learning Co");
        // no certificate yet: applying leads to buying one
        tap(c.findViewById(R.id.text_buy_now));
        tap(c.findViewById(R.id.verifiedLayout));
        buy(c);

        // one chooser, whose one pop-up asks for the phone her profile lacks; a short number is refused
        FragmentPaymentChooseBinding choose = chooser(c).getViewDataBinding();
        assertEquals(1, shown(c.getWindow().getDecorView(), R.id.pop_up));
        AppRun.writePng(c.getWindow().getDecorView(), new File("target/screens/certificate-phone.png"));
        choose.popupEditText.setText("98123");
        tap(choose.submit);
        assertEquals("Please enter a valid 10-digit phone number", ShadowToast.getTextOfLatestToast());
        choose.popupEditText.setText("9812312345");
        tap(choose.submit);
        assertEquals(0, shown(c.getWindow().getDecorView(), R.id.pop_up));
        AppRun.writePng(c.getWindow().getDecorView(), new File("target/screens/certificate-chooser.png"));
        // the gateway takes the payment, which the payment server knows as paid only because this test says so
        String paymentId = "pay_T21_" + System.nanoTime();
        BackendServer.markPaid(paymentId);
        pay(c, paymentId);

        // the paid test, its questions sent, is of her set in the career; the company's verifier passes it
        JsonObject paid = TestQuestions.tests().values().stream().filter(t -> idUser.equals(t.get("idUser").getAsString())
                && "CERTIFICATE".equals(t.get("type").getAsString()) && "question_sent".equals(t.get("status").getAsString())).findFirst().orElseThrow(AssertionError::new);
        assertEquals("GEEL01", paid.get("level").getAsString());
        paid.addProperty("status", "passed");
        paid.addProperty("grade", "A");

        // the job portal opens again and the job takes her application
        c = pushed();
        openJob(jobList(c), "Customer Support Associate at Demo Learning Co");
        tap(c.findViewById(R.id.text_buy_now));
        assertTrue(c.findViewById(R.id.editName).isShown());
    }

    /** Asha, a seed learner with a phone on her profile, signed in by clicks and placed as placedLearner places a new one. */
    private static HomePageActivity placedAsha() {
        SplashScreen a = Journey.signIn("asha@demo.example", "asha-pass-1");
        Journey.pickLanguage(a, "en");
        return Journey.placed("BL01", "GE");
    }

    @Test
    public void aCertificateForAJobWithAWrongCouponIsNotPaidFor() throws Exception {
        HomePageActivity home = placedAsha();
        // she looked at the live classes earlier, which loads the product catalogue
        tap(home.getViewDataBinding().bottomBar.getTabAtPosition(2));
        Journey.next(home);

        CheckoutActivity c = pushed();
        openJob(jobList(c), "Retail Sales Executive at City Stores");
        // no retail certificate yet: applying leads to buying one
        tap(c.findViewById(R.id.text_buy_now));
        List<String> offer = AppRun.texts(c.findViewById(R.id.checkoutLayout));
        assertTrue(offer.toString(), offer.contains("Verified") && offer.contains("₹ 100") && offer.contains("₹ 500"));
        tap(c.findViewById(R.id.verifiedLayout));
        Journey.type(c, R.id.coupon_code, "NOSUCHCODE");
        tap(c.findViewById(R.id.apply_coupon));
        assertEquals("Invalid coupon code", ShadowToast.getTextOfLatestToast());
        assertEquals("₹ 100", ((TextView) c.findViewById(R.id.finalPriceVerifiedView)).getText().toString());

        buy(c);
        // she has a phone on her profile: no pop-up; the gateway reports a payment the payment server does not know as paid
        assertFalse(chooser(c).getViewDataBinding().popUp.isShown());
        pay(c, "pay_T21_unpaid");
        assertEquals("Verification failed. Please contact support@payments.example or try again later", ShadowToast.getTextOfLatestToast());
        JsonObject bought = TestQuestions.transactions().stream().filter(t -> idUser().equals(t.get("idUser").getAsString()))
                .findFirst().orElseThrow(AssertionError::new);
        assertEquals("certificate", bought.get("type").getAsString());
        assertEquals("pending", bought.get("status").getAsString());
        assertFalse(bought.toString(), bought.has("couponCode") && !bought.get("couponCode").isJsonNull());
    }
}
