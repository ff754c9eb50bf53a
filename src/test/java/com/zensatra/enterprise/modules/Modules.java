package com.zensatra.enterprise.modules;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** What the lesson-module tests share: Home's lesson plan, its tiles, their steps, what a finished module stored. */
public final class Modules {
    private Modules() {}

    /** Home as the app opens it the next time (splash, then Home), after what earlier steps stored. */
    static HomePageActivity reopenHome(Activity home) {
        home.finish();
        return Journey.next(Journey.openSplash());
    }

    /**
     * Today's lesson plan once Home's loading page has gone: shown by itself on the way back from a
     * module, else opened from Home's level guide.
     */
    public static Fragment lessonPlan(HomePageActivity home) {
        for (int i = 0; i < 10 && home.getSupportFragmentManager().findFragmentById(R.id.loading_place) != null; i++) AppRun.settle(1);
        if (home.getSupportFragmentManager().findFragmentByTag("dailyLessonsFragment") == null)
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
    public static void tap(Activity a, int id) {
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

    /** Comprehension: taps the option with the given text under the question shown. */
    public static void answer(Activity comp, String question, String option) {
        List<String> texts = AppRun.texts(comp.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(question));
        View button = option(comp.getWindow().getDecorView(), option);
        assertNotNull(option + " in " + texts, button);
        Journey.tap(button);
        AppRun.settle(4);
    }

    private static View option(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && v.hasOnClickListeners() && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = option(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Conversation: the intro's choice to read the replies instead of speaking them, its dialog free of placeholder labels. */
    public static void readTheReplies(Activity convo) {
        tap(convo, R.id.no_microphone_view);
        AppRun.settle(1);
        Dialog choice = ShadowDialog.getLatestDialog();
        assertEquals(List.of(), AppRun.placeholders(choice.getWindow().getDecorView()));
        Journey.tap(choice.findViewById(R.id.convo_speak_toggle));
        Journey.tap(choice.findViewById(R.id.convo_said_okay));
        AppRun.settle(6);
    }

    /** Conversation: taps the option that holds the reply, once the line it answers is shown. */
    public static void reply(Activity convo, String line, String text) {
        List<String> texts = AppRun.texts(convo.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(line));
        View option = null;
        for (int id : new int[]{R.id.option1, R.id.option2, R.id.option3}) {
            TextView view = convo.findViewById(id);
            if (text.equals(view.getText().toString()) && view.hasOnClickListeners()) option = view;
        }
        assertNotNull(text + " in " + texts, option);
        Journey.tap(option);
        AppRun.settle(6);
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
