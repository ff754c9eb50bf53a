package com.zensatra.enterprise.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.lesson.themes.CarPlane.CongratulationsPage;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import stubs.backend.BackendServer;


/** Job 6 (placement test) for a new learner, played by taps up to the course chooser (job 7, whose card is tested with the chooser). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlacementTest {
    @Test
    public void aNewLearnerIsPlacedByTheAnswersThenOfferedTheCourses() throws Exception {
        AppRun.startServer();
        Play.device();
        ThemeActivity placement = Journey.next(Journey.newLearner());
        assertTrue(placement.isPlacement());
        // the sentence is shown with the answer taken out
        assertTrue(AppRun.texts(Play.question(placement)).contains("She usually ____ coffee in the morning."));
        assertEquals(java.util.List.of(), AppRun.placeholders(placement.getWindow().getDecorView()));

        // EL right, PL wrong, EL right, PL wrong, EL wrong, BL right, EL wrong: 2 of 4 at EL
        boolean[] answers = {true, false, true, false, false, true, false};
        for (boolean right : answers) Play.choose(placement, right);
        StoreRetrieveDetails srd = StoreRetrieveDetails.getInstance();
        assertEquals("EL01", srd.getPlacedLevel(""));

        // one more question for a learner whose name is known, then the course chooser
        assertTrue(AppRun.texts(Play.question(placement)).contains("I am ____ to learn English."));
        Play.choose(placement, true);
        AppRun.settle(6);
        Fragment shown = placement.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(String.valueOf(shown), shown instanceof CongratulationsPage);

        ViewGroup list = placement.findViewById(R.id.course_listview);
        assertEquals(2, list.getChildCount());
        assertEquals(placement.getString(R.string.general_english), ((TextView) list.getChildAt(0).findViewById(R.id.student_name_textview)).getText().toString());
    }

    @Test
    public void anAssessedLearnersPlacementIsKeptWhenItsUploadFailsAndSentByRetry() throws Exception {
        AppRun.startServer();
        Play.device();
        // the company assesses its learners: their placement is uploaded instead of a course offered
        Method company = BackendServer.store().getClass().getDeclaredMethod("company", String.class, String.class);
        company.setAccessible(true);
        ((JsonObject) company.invoke(BackendServer.store(), "code", "JOBS2026")).getAsJsonObject("data").addProperty("isAssessment", true);
        ThemeActivity placement = Journey.next(Journey.newLearner("JOBS2026"));
        for (boolean right : new boolean[]{true, false, true, false, false, true, false}) Play.choose(placement, right);
        StoreRetrieveDetails srd = StoreRetrieveDetails.getInstance();

        // the server cannot be reached when the last answer's upload goes: failure and Retry shown, nothing cleared
        BackendServer.setReachable(false);
        try {
            Play.choose(placement, true);
            AppRun.settle(8);
        } finally {
            BackendServer.setReachable(true);
        }
        assertEquals(placement.getString(R.string.failure_upload), ((TextView) placement.findViewById(R.id.uploadFailed)).getText().toString());
        assertEquals("EL01", StoreRetrieveDetails.getInstance().getPlacedLevel(""));
        assertFalse(srd.getBooleanCompletion("uploadCompletionPlacement"));

        Journey.tap(placement.findViewById(R.id.Lupload_btn));
        AppRun.settle(3);
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Placement Test Uploaded"));
        assertTrue(StoreRetrieveDetails.getInstance().getBooleanCompletion("uploadCompletionPlacement"));
    }
}
