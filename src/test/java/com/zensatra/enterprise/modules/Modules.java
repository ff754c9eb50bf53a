package com.zensatra.enterprise.modules;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import java.io.File;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** What the lesson-module tests share: Home's lesson plan, its tiles, what a finished module stored. */
final class Modules {
    private Modules() {}

    /** Home as the app opens it the next time (splash, then Home), after what earlier steps stored. */
    static HomePageActivity reopenHome(Activity home) {
        home.finish();
        return Journey.next(Journey.openSplash());
    }

    /** Today's lesson plan, opened from Home's level guide. */
    static Fragment lessonPlan(HomePageActivity home) {
        Journey.click(home, R.id.setGuideButton);
        Fragment plan = home.getSupportFragmentManager().findFragmentByTag("dailyLessonsFragment");
        assertNotNull(plan);
        return plan;
    }

    /** Taps the lesson plan's tile with the given id (R.id.tab1..tab3) and returns the activity it starts. */
    static <T extends Activity> T tapTile(HomePageActivity home, Fragment plan, int tile) {
        plan.getView().findViewById(tile).performClick();
        AppRun.settle(2);
        return Journey.next(home);
    }

    /** Taps a button once the screen has wired it (many get their listener when an entry animation ends). */
    static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(a.getResources().getResourceEntryName(id), v);
        for (int i = 0; i < 10 && !v.hasOnClickListeners(); i++) AppRun.settle(1);
        assertTrue(a.getResources().getResourceEntryName(id) + " is wired", v.hasOnClickListeners());
        v.performClick();
        AppRun.settle(2);
    }

    /** The game record that a finished module added to the learner's progress (StoreRetrieveDetails.storeGameCompletion). */
    static JsonObject gameRecord(String key) {
        JsonObject progress = new Gson().toJsonTree(StoreRetrieveDetails.getInstance().getProgressModelComplete()).getAsJsonObject();
        for (JsonElement e : progress.getAsJsonArray("games")) {
            if (key.equals(e.getAsJsonObject().get("name").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no game record " + key);
    }

    static void png(Activity a, String name) throws Exception {
        AppRun.writePng(a.getWindow().getDecorView(), new File("target/modules/" + name + ".png"));
    }
}
