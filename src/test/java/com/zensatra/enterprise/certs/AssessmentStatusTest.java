package com.zensatra.enterprise.certs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdador.model.model.Questions;
import com.ixdador.model.model.TestResultRequest;
import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.menuPackage.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 18: assessment status in the settings' assessment tab, placement re-attempt, test upload. */
@RunWith(RobolectricTestRunner.class)
public class AssessmentStatusTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
        TestQuestions.add();
    }

    @Before
    public void signIn() throws Exception {
        Candidate.signIn("BL01", "GE", "9876543210");
    }

    @After
    public void signOut() {
        Candidate.signOut();
    }

    /** A mid test the user took earlier, recorded at the server with the given status. */
    private static String midTest(String status) throws Exception {
        Questions ask = new Questions();
        ask.setIdUser(Candidate.idUser);
        ask.setCareer("GE");
        ask.setType("MIDTEST");
        String id = Candidate.client().corpAdaptivetestPost(ask, Candidate.idUser, Constants.getAppVersion()).getData().getTestId();
        TestResultRequest done = new TestResultRequest();
        done.setIdUser(Candidate.idUser);
        done.setTestId(id);
        done.setType("MIDTEST");
        done.setStatus(status);
        Candidate.client().certificatesTestDetailsPost(done, Constants.getAppVersion(), Candidate.idUser);
        return id;
    }

    private static Activity openAssessmentTab() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SettingsActivity.class)
                .putExtra("goToAssessment", true);
        Activity a = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        AppRun.settle(3);
        return a;
    }

    private static View row(Activity a, String title) {
        RecyclerView list = a.findViewById(R.id.certRecyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (AppRun.texts(row).contains(title)) return row;
        }
        throw new AssertionError(title + " not in " + AppRun.texts(list));
    }

    @Test
    public void placedUserReAttemptsPlacementFromTheList() throws Exception {
        midTest("verification_pending");
        Activity a = openAssessmentTab();

        View placement = row(a, "Placement Test");
        TextView button = placement.findViewById(R.id.buttonText);
        assertEquals("Take Placement", button.getText().toString());
        button.performClick();

        assertTrue(StoreRetrieveDetails.getInstance().getBooleanCompletion("reAttemptPlacementTest"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void finishedMidTestIsUploadedFromTheList() throws Exception {
        String id = midTest("test_done");
        File zip = new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "zensatra_" + id + ".zip");
        try (FileOutputStream out = new FileOutputStream(zip)) {
            out.write(new byte[]{'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        }
        Activity a = openAssessmentTab();

        View mid = row(a, "Upload");
        TextView button = mid.findViewById(R.id.buttonText);
        button.performClick();
        for (int i = 0; i < 20 && !"uploaded".equals(status(id)); i++) AppRun.settle(1);

        assertEquals("uploaded", status(id));
        // the row's button comes back and the user is told
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("Uploaded Successfully", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.texts(mid).toString(), AppRun.texts(mid).contains("Mid Assessment Test"));
    }

    private static String status(String testId) throws Exception {
        com.google.gson.JsonObject t = TestQuestions.tests().get(testId);
        return t.has("status") ? t.get("status").getAsString() : null;
    }
}
