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


import static org.junit.Assert.assertEquals;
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

    /** Today's lesson plan, opened from Home's level guide once Home's loading page has gone. */
    static Fragment lessonPlan(HomePageActivity home) {
        for (int i = 0; i < 10 && home.getSupportFragmentManager().findFragmentById(R.id.loading_place) != null; i++) AppRun.settle(1);
        Journey.click(home, R.id.setGuideButton);
        Fragment plan = home.getSupportFragmentManager().findFragmentByTag("dailyLessonsFragment");
        assertNotNull(plan);
        return plan;
    }

    /** Taps the lesson plan's tile with the given id (R.id.tab1..tab3) and returns the activity it starts. */
    static <T extends Activity> T tapTile(HomePageActivity home, Fragment plan, int tile) {
        Journey.tap(plan.getView().findViewById(tile));
        return Journey.next(home);
    }

    /**
     * Taps a button once the screen has wired it and it has come to rest on the screen (many get
     * their listener when an entry animation ends, or slide in).
     */
    static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(a.getResources().getResourceEntryName(id), v);
        for (int i = 0; i < 10 && !(v.hasOnClickListeners() && arrived(v)); i++) AppRun.settle(1);
        assertTrue(a.getResources().getResourceEntryName(id) + " is wired", v.hasOnClickListeners());
        Journey.tap(v);
    }

    private static boolean arrived(View v) {
        android.graphics.Rect seen = new android.graphics.Rect();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return v.isShown() && v.getGlobalVisibleRect(seen) && seen.contains(at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2);
    }

    /** The game record that a finished module added to the learner's progress (StoreRetrieveDetails.storeGameCompletion). */
    static JsonObject gameRecord(String key) {
        JsonObject progress = new Gson().toJsonTree(StoreRetrieveDetails.getInstance().getProgressModelComplete()).getAsJsonObject();
        for (JsonElement e : progress.getAsJsonArray("games")) {
            if (key.equals(e.getAsJsonObject().get("name").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no game record " + key);
    }

    /**
     * Draws the window frame by frame for the given seconds, as the display would: what the views
     * move in their draw pass (a pager's smooth scroll) moves only while they are drawn.
     */
    static void frames(Activity a, int seconds) {
        View root = a.getWindow().getDecorView();
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(frame);
        for (int i = 0; i < seconds * 60; i++) {
            root.draw(canvas);
            org.robolectric.shadows.ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /** The screen shows no placeholder label. */
    static void noPlaceholders(Activity a) {
        assertEquals(java.util.List.of(), AppRun.placeholders(a.getWindow().getDecorView()));
    }
}
