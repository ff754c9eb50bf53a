package com.zensatra.enterprise.certs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.account.SettingsTest;
import com.zensatra.enterprise.certificates.checks.CertificateActivity;
import com.zensatra.enterprise.certificates.questions.QuestionsActivity;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.menuPackage.SettingsActivity;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 17: the mid course test, from Home's prompt through the checks to the uploaded answers, which Settings' assessment tab (job 18) then shows taken. */
@RunWith(RobolectricTestRunner.class)
public class CourseTestTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @Test
    public void aLearnerHalfwayTakesTheMidTestAndItsResultIsRecorded() throws Exception {
        // the learner allows the microphone when the checks ask
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // placed at the third set, where the demo company's first mid test falls due
        HomePageActivity home = Journey.placedLearner("BL03", "GE");
        AppRun.settle(2);
        Dialog prompt = ShadowDialog.getLatestDialog();
        List<String> asked = AppRun.texts(prompt.getWindow().getDecorView());
        assertTrue(asked.toString(), asked.contains("The course is halfway"));
        assertTrue(asked.toString(), asked.contains("Finish your course with mid test"));
        Journey.tap(prompt.findViewById(cn.pedant.SweetAlert.R.id.confirm_button));

        CertificateActivity checks = Journey.next(home);
        Journey.click(checks, R.id.proceed);
        Journey.click(checks, R.id.audioTest1Layout);
        Journey.click(checks, R.id.audioTestLayout);
        // no phone on the profile: the contact form asks for one and checks it
        assertEquals(View.VISIBLE, checks.findViewById(R.id.idtypeLayout).getVisibility());
        assertTrue(AppRun.placeholders(checks.getWindow().getDecorView()).toString(), AppRun.placeholders(checks.getWindow().getDecorView()).isEmpty());
        Journey.type(checks, R.id.editText31, "98123");
        Journey.click(checks, R.id.startButton);
        assertEquals("You have to enter a valid phone number", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, checks.findViewById(R.id.starttestLayout).getVisibility());
        Journey.type(checks, R.id.editText31, "9123456780");
        Journey.click(checks, R.id.startButton);
        Journey.click(checks, R.id.readCertificate);

        QuestionsActivity test = Journey.next(checks);
        View screen = test.getWindow().getDecorView();
        int answered = 0;
        while (!AppRun.texts(screen).toString().contains("Upload Completed") && answered < 30) {
            View option = test.findViewById(R.id.ans1);
            assertNotNull("a question after " + answered + " answers: " + AppRun.texts(screen), option);
            Journey.tap(option);
            Journey.click(test, R.id.submitLayout);
            answered++;
            AppRun.settle(1);
            Dialog done = ShadowDialog.getLatestDialog();
            if (done != null && done.isShowing() && AppRun.texts(done.getWindow().getDecorView()).contains("Upload Completed")) break;
        }
        // one answer at the level above, then ten at the level where the test stays
        assertEquals(11, answered);
        // online, the upload page tells what it is doing
        assertTrue(AppRun.texts(screen).toString(), AppRun.texts(screen).contains("Uploading your answers. Please keep the app open until the upload is complete."));

        String idUser = StoreRetrieveDetails.getInstance().getStringUserDetails("userId", "");
        JsonObject record = TestQuestions.tests().values().stream()
                .filter(t -> idUser.equals(t.has("idUser") ? t.get("idUser").getAsString() : null) && "MIDTEST".equals(t.get("type").getAsString()))
                .findFirst().orElseThrow(AssertionError::new);
        assertEquals("verification_pending", record.get("status").getAsString());
        assertEquals(11, record.getAsJsonArray("testData").size());
        assertTrue(record.toString(), record.has("score") && record.has("grade"));
        assertEquals("9123456780", record.get("phoneNumber").getAsString());

        // Settings' assessment tab shows the mid test taken, with the picture of a taken test
        SettingsActivity settings = SettingsTest.settingsFrom(Journey.home(Journey.openSplash()));
        Journey.tab(settings, SettingsTest.ASSESSMENTS);
        ImageView taken = AssessmentStatusTest.row(settings.findViewById(R.id.certRecyclerView), "Mid Assessment Test").findViewById(R.id.certificateStatus);
        assertTrue(taken.isShown());
        assertEquals(R.drawable.test_taken, shadowOf(taken.getDrawable()).getCreatedFromResId());
    }
}
