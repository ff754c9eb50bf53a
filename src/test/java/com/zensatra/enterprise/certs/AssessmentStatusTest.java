package com.zensatra.enterprise.certs;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.account.SettingsTest;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.certificates.checks.CertificateActivity;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.menuPackage.SettingsActivity;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 18: Settings' assessment status lists the learner's tests, and the placement is taken again from it. */
@RunWith(RobolectricTestRunner.class)
public class AssessmentStatusTest {

    /** The row that shows the text, scrolled into view as a user would. */
    static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRun.settle(1);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && AppRun.texts(h.itemView).contains(title)) return h.itemView;
        }
        throw new AssertionError(title + " not in " + AppRun.texts(list));
    }

    @Test
    public void aLearnerWhoBeganTheMidTestTakesThePlacementAgain() throws Exception {
        AppRun.startServer();
        // at the third set the demo company's mid test falls due: the learner begins it, then leaves the app
        HomePageActivity home = Journey.placedLearner("BL03", "GE");
        Journey.tap(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        assertEquals(CertificateActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // a certificate test she finished earlier still waits for its upload
        String idUser = StoreRetrieveDetails.getInstance().getStringUserDetails("userId", "");
        JsonObject finished = new JsonObject();
        finished.addProperty("testId", "C-" + idUser);
        finished.addProperty("idUser", idUser);
        finished.addProperty("type", "CERTIFICATE");
        finished.addProperty("level", "GEBLEND1");
        finished.addProperty("status", "test_done");
        TestQuestions.tests().put("C-" + idUser, finished);
        // and an end test recorded before it got a status
        JsonObject unmarked = new JsonObject();
        unmarked.addProperty("testId", "E-" + idUser);
        unmarked.addProperty("idUser", idUser);
        unmarked.addProperty("type", "ENDTEST");
        TestQuestions.tests().put("E-" + idUser, unmarked);

        home = Journey.home(Journey.openSplash());
        SettingsActivity settings = SettingsTest.settingsFrom(home);
        Journey.tab(settings, SettingsTest.ASSESSMENTS);
        RecyclerView list = settings.findViewById(R.id.certRecyclerView);
        assertTrue(AppRun.texts(row(list, "Mid Assessment Test")).contains("Test Incomplete"));
        // the end test without a status offers no button, whose tap would fail on the missing status
        assertFalse(row(list, "End Assessment Test").findViewById(R.id.buttonText).isShown());
        // its Upload, which this tab has no upload for, gives the button back rather than spinning on
        View certificate = row(list, "Upload");
        Journey.tap(certificate.findViewById(R.id.buttonText));
        assertTrue(certificate.findViewById(R.id.buttonText).isShown());
        View placement = row(list, "Placement Test");

        Journey.tap(placement.findViewById(R.id.buttonText));
        assertTrue(settings.isFinishing());
        // the app starts again with the placement test
        SplashScreen splash = Journey.next(settings);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ThemeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PTEL01", next.getStringExtra("set_id"));
    }
}
