package com.zensatra.enterprise.theme;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.lesson.themes.CarPlane.GameOverFragment;
import com.zensatra.enterprise.modules.Modules;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Playing the questions that ThemeActivity's games show, as a user taps them. */
public final class Play {
    private Play() {}

    /** A device with Google's speech engine, so the bubble game offers no engine to install. */
    static void device() {
        PackageInfo tts = new PackageInfo();
        tts.packageName = Constants.ttsPackageName;
        tts.applicationInfo = new ApplicationInfo();
        tts.applicationInfo.packageName = tts.packageName;
        tts.applicationInfo.enabled = true;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(tts);
    }

    /** Taps the lesson tile of today's lesson plan and the guide's pages, up to the plane game's first question. */
    public static ThemeActivity openLesson(HomePageActivity home) {
        device();
        Journey.tap(Modules.lessonPlan(home).getView().findViewById(R.id.tab1));
        ThemeActivity lesson = Journey.next(home);
        throughTheGuide(lesson);
        return lesson;
    }

    /** Waits for the lesson's result page and taps its Next, which opens Home's lesson plan again: Home once it shows the plan. */
    public static HomePageActivity backHome(ThemeActivity lesson) {
        AppRun.settle(6);
        assertTrue(String.valueOf(result(lesson)), result(lesson) instanceof GameOverFragment);
        Journey.click(lesson, R.id.btn_next);
        HomePageActivity home = Journey.next(lesson);
        Modules.lessonPlan(home);
        return home;
    }

    /** What the lesson shows in its container: a question game, or its result page. */
    static Fragment result(ThemeActivity lesson) {
        return lesson.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Plays today's lesson with the given answers (right or wrong, in turn) to its result page, and back Home by its Next. */
    public static HomePageActivity lesson(HomePageActivity home, boolean... answers) {
        ThemeActivity lesson = openLesson(home);
        for (boolean right : answers) choose(lesson, right);
        return backHome(lesson);
    }

    /** The question on screen, in the plane game's support area. */
    static ViewGroup question(Activity a) {
        ViewGroup support = a.findViewById(R.id.plane_support_layout);
        assertNotNull("the plane game is on screen", support);
        return support;
    }

    /** Taps the right or a wrong option of the question on screen and lets the game answer. */
    public static void choose(Activity a, boolean right) {
        View option = question(a).findViewWithTag(String.valueOf(right));
        assertNotNull("an option " + right + " in " + AppRun.texts(question(a)), option);
        Journey.tap(option);
        AppRun.settle(3);
    }

    /** Types the answer into the question on screen (one to write or to say) and taps its Submit. */
    public static void type(Activity a, String answer) {
        EditText field = (EditText) typed(question(a));
        assertNotNull("a field in " + AppRun.texts(question(a)), field);
        field.setText(answer);
        Journey.tap(find(question(a), a.getString(R.string.submit)));
        AppRun.settle(3);
    }

    /**
     * Answers the question on screen right or wrong: taps an option where it has them, else says
     * or writes the sentence it asks for (a wrong one: "x").
     */
    public static void answer(Activity a, boolean right, String sentence) {
        if (question(a).findViewWithTag("true") != null) choose(a, right);
        else type(a, right ? sentence : "x");
    }

    /** The sentences of the bundled questions whose ids match the pattern (SQL GLOB), in id order. */
    public static List<String> sentences(String ids) {
        List<String> sentences = new ArrayList<>();
        try (Cursor c = DatabaseHelper.getInstance().getReadableDatabase().rawQuery(
                "SELECT QUESTION FROM questions WHERE QID GLOB ? ORDER BY QID", new String[]{ids})) {
            while (c.moveToNext()) sentences.add(c.getString(0));
        }
        return sentences;
    }

    private static View typed(View v) {
        if (v instanceof EditText) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = typed(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** Taps continue through the lesson guide's pages until the plane game starts. */
    static void throughTheGuide(Activity a) {
        for (int page = 0; a.findViewById(R.id.plane_support_layout) == null && page < 5; page++) {
            View next = find(a.findViewById(R.id.container), a.getString(R.string.label_continue));
            assertNotNull("continue on the guide", next);
            Journey.tap(next);
            AppRun.settle(2);
        }
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The first view under root whose tag starts with the prefix (the bubble game tags its options "true#…"). */
    static View tagged(View v, String prefix) {
        if (v.getTag() instanceof String && ((String) v.getTag()).startsWith(prefix)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = tagged(((ViewGroup) v).getChildAt(i), prefix);
                if (found != null) return found;
            }
        return null;
    }
}
