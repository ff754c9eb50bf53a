package com.zensatra.enterprise.theme;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.Constants;

import org.robolectric.RuntimeEnvironment;

/** Playing the questions that ThemeActivity's games show, as a user taps them. */
final class Play {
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

    /** The question on screen, in the plane game's support area. */
    static ViewGroup question(Activity a) {
        ViewGroup support = a.findViewById(R.id.plane_support_layout);
        assertNotNull("the plane game is on screen", support);
        return support;
    }

    /** Taps the right or a wrong option of the question on screen and lets the game answer. */
    static void choose(Activity a, boolean right) {
        View option = question(a).findViewWithTag(String.valueOf(right));
        assertNotNull("an option " + right + " in " + AppRun.texts(question(a)), option);
        Journey.tap(option);
        AppRun.settle(3);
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
