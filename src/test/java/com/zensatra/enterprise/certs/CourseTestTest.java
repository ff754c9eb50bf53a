package com.zensatra.enterprise.certs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonObject;
import com.ixdador.model.model.Questions;
import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.certificates.Applicant;
import com.zensatra.enterprise.certificates.checks.CertificateActivity;
import com.zensatra.enterprise.certificates.questions.QuestionsActivity;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.talk.viewmodel.HomeViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 17: the mid or end course test (checks in CertificateActivity, then QuestionsActivity). */
@RunWith(RobolectricTestRunner.class)
public class CourseTestTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
        TestQuestions.add();
    }

    @Before
    public void signIn() throws Exception {
        Candidate.signIn("BL01", TestQuestions.CAREER, "9876543210");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void signOut() {
        Candidate.signOut();
    }

    /** The questions the Home prompt fetches, put where its view model puts them (HomeViewModel.setTestDetails). */
    private static void fetchMidTest() {
        StoreRetrieveDetails.getInstance().setTestType(StoreRetrieveDetails.MID_TEST);
        LiveData<Questions> data = ServerHelper.getInstance().getMidAssessmentQuestions();
        data.observeForever(q -> { });
        for (int i = 0; i < 40 && data.getValue() == null; i++) AppRun.settle(1);
        assertNotNull("mid-test questions", data.getValue());
        new HomeViewModel(null, null).setTestDetails(data.getValue());
    }

    @Test
    public void missingPhoneIsAskedForAndCheckedBeforeTheTest() throws Exception {
        Candidate.signIn("BL01", TestQuestions.CAREER, null);
        fetchMidTest();
        Activity a = AppRun.launch(CertificateActivity.class).get();
        a.findViewById(R.id.proceed).performClick();
        a.findViewById(R.id.audioTest1Layout).performClick();
        a.findViewById(R.id.audioTestLayout).performClick();
        AppRun.settle(1);
        // no phone on the profile: the contact form comes first, name and mail filled in
        assertEquals(View.VISIBLE, a.findViewById(R.id.idtypeLayout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.starttestLayout).getVisibility());

        ((TextView) a.findViewById(R.id.editText31)).setText("12345");
        a.findViewById(R.id.startButton).performClick();
        assertEquals("You have to enter a valid phone number", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.starttestLayout).getVisibility());

        ((TextView) a.findViewById(R.id.editText31)).setText("9123456780");
        a.findViewById(R.id.startButton).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.starttestLayout).getVisibility());
        assertEquals("9123456780", Applicant.getApplicant().getContactNumber());
        assertEquals("9123456780", StoreRetrieveDetails.getInstance().userModelUpdate.getPhoneNumber());
    }
}
