package com.zensatra.enterprise.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.theme.Play;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.backend.BackendServer;

/** Job 28: Sync in Home's side menu sends what a played lesson could not send to the server. */
@RunWith(RobolectricTestRunner.class)
public class MenuSyncTest {
    private static final int SYNC = 2131365257; // the menu's Sync row, as the menu code names it

    @Test
    public void syncSendsTheLessonFinishedWhileTheServerWasOutOfReach() throws Exception {
        AppRun.startServer();
        HomePageActivity home = Journey.placedLearner("BL01", "GE");
        String id = StoreRetrieveDetails.getInstance().getStringUserDetails("userId", "");
        // the lesson's last answer, its result page and Home while the network is lost: what they
        // send goes nowhere; then the lesson plan left by its back arrow
        ThemeActivity lesson = Play.openLesson(home);
        for (int i = 0; i < 3; i++) Play.choose(lesson, true);
        BackendServer.setReachable(false);
        try {
            Play.choose(lesson, true);
            home = Play.backHome(lesson);
        } finally {
            BackendServer.setReachable(true);
        }
        Journey.click(home, R.id.level_back_button);
        AppRun.settle(4);
        assertFalse(sentSets(id).contains("GEBL01QE"));

        Journey.click(home, R.id.ivMenu);
        Journey.click(home, SYNC);
        assertTrue(sentSets(id).contains("GEBL01QE"));
        // the loading page shown over Home for the sync is gone again
        AppRun.settle(2);
        assertEquals(View.GONE, home.findViewById(R.id.container_loading_for_slide).getVisibility());
    }

    /** The question sets the server holds as done for the user. */
    public static String sentSets(String id) throws Exception {
        Object store = BackendServer.store();
        java.lang.reflect.Field f = store.getClass().getDeclaredField("progress");
        f.setAccessible(true);
        JsonObject p = (JsonObject) ((Map<?, ?>) f.get(store)).get(id);
        StringBuilder names = new StringBuilder();
        if (p != null && p.has("questionSet"))
            for (JsonElement e : p.getAsJsonArray("questionSet")) names.append(e.getAsJsonObject().get("name").getAsString()).append(' ');
        return names.toString();
    }
}
