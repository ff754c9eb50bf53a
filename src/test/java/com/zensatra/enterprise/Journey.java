package com.zensatra.enterprise;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.zensatra.enterprise.mainPackage.LanguageChooserFragment;
import com.zensatra.enterprise.supportClasses.LanguageListAdapter;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.commonClasses.Constants;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.backend.BackendServer;

/** The way in that many jobs' tests share: a user who gets through the splash the app's own way, by clicks. */
public final class Journey {

    private Journey() {}

    /** The phone turned to its side and back: the system makes the screen again from its saved state each time; the screen now. */
    public static <T extends Activity> T turned(T a) {
        ActivityController<T> screen = ReflectionHelpers.getField(shadowOf(a), "controller");
        for (String side : new String[]{"+land", "+port"}) {
            RuntimeEnvironment.setQualifiers(side);
            screen.configurationChange();
            AppRun.settle(3);
        }
        return screen.get();
    }

    public static SplashScreen openSplash() {
        SplashScreen splash = AppRun.launch(SplashScreen.class).get();
        AppRun.settle(2);
        return splash;
    }

    /** The phone's back key, pressed and released on an activity or a dialog, then lets the app answer. */
    public static void back(Window.Callback w) {
        w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppRun.settle(2);
    }

    /** Taps the tab of the screen's sliding tabs, then lets its pager slide to the page. */
    public static void tab(Activity a, int position) {
        tap(((TabLayout) a.findViewById(R.id.sliding_tabs)).getTabAt(position).view);
        // the pager slides to the page as the screen is drawn (Robolectric draws no frames)
        AppRun.drawn(a.getWindow().getDecorView());
        AppRun.settle(1);
    }

    /** Taps a view the user sees, then lets the app answer. */
    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("view " + a.getResources().getResourceEntryName(id), v);
        tap(v);
    }

    /**
     * Taps the view as a finger would: scrolled into sight where a scrolling parent allows, then a
     * touch at its centre sent through its window, so that a view with no size, off the screen or
     * covered by another that takes the touch fails here. Then lets the app answer.
     */
    public static void tap(View v) {
        // an id the code gave (setId, generateViewId) names no resource
        String name = v.getId() == View.NO_ID || v.getId() >>> 24 == 0 ? v.getClass().getSimpleName() : v.getResources().getResourceEntryName(v.getId());
        assertTrue(name + " is shown", v.isShown());
        assertTrue(name + " is enabled", v.isEnabled());
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Rect seen = new Rect();
        int[] at = centre(v);
        int x = at[0], y = at[1];
        assertTrue(name + " has a size on the screen", v.getGlobalVisibleRect(seen) && !seen.isEmpty());
        assertTrue(name + "'s centre is on the screen", seen.contains(x, y));
        Object info = ReflectionHelpers.callInstanceMethod(v, "getListenerInfo");
        View.OnTouchListener own = ReflectionHelpers.getField(info, "mOnTouchListener");
        boolean[] reached = {false};
        v.setOnTouchListener((view, e) -> {
            reached[0] = true;
            return own != null && own.onTouch(view, e);
        });
        long t = SystemClock.uptimeMillis();
        View window = v.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y, 0));
        v.setOnTouchListener(own);
        assertTrue(name + " is not covered at its centre", reached[0]);
        AppRun.settle(2);
    }

    /** The view's centre in its window as drawn, also for a view turned about its middle (a rotated button), whose corner lies elsewhere. */
    public static int[] centre(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float[] points = {0, 0, v.getWidth() / 2f, v.getHeight() / 2f};
        v.getMatrix().mapPoints(points);
        return new int[]{at[0] + (int) (points[2] - points[0]), at[1] + (int) (points[3] - points[1])};
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The fragment shown in the splash's panel. */
    public static Fragment shown(SplashScreen a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.fragmentlayout);
    }

    /** Signs a user in through the sign-in panel. */
    public static SplashScreen signIn(String email, String password) {
        SplashScreen a = openSplash();
        click(a, R.id.signInTextView);
        type(a, R.id.userName, email);
        type(a, R.id.userPassword, password);
        click(a, R.id.submit);
        return a;
    }

    /** Registers a new user of the demo company (code DEMO2026, its custom field answered). */
    public static SplashScreen register(String name, String email, String password) {
        return register("DEMO2026", name, email, password);
    }

    /** Registers a new user of the seed company with the given code (DEMO2026, or JOBS2026 with the interview course and review sets). */
    public static SplashScreen register(String code, String name, String email, String password) {
        SplashScreen a = openSplash();
        click(a, R.id.registerTextView);
        type(a, R.id.companyCodeEditText, code);
        click(a, R.id.companyCodeSubmitButton);
        type(a, R.id.name, name);
        type(a, R.id.email, email);
        type(a, R.id.password, password);
        click(a, R.id.registerButton);
        View department = a.findViewById(R.id.customFieldViewsLayout).findViewWithTag("customField0");
        if (department instanceof Spinner) {
            Spinner list = (Spinner) department;
            for (int i = 0; i < list.getCount(); i++) if ("Sales".equals(list.getItemAtPosition(i))) list.setSelection(i);
        } else {
            ((EditText) department).setText("Sales");
        }
        click(a, R.id.submitRegister);
        return a;
    }

    /**
     * Taps the view that opens a drop-down list (a spinner, or the arrow on it), then the list's row
     * with the given text. The list stays open only on a window the user sees, which Robolectric
     * gives under @GraphicsMode(NATIVE).
     */
    public static void choose(View opener, String item) {
        tap(opener);
        ListPopupWindow list = ShadowListPopupWindow.getLatestListPopupWindow();
        assertTrue("a list dropped down", list != null && list.isShowing());
        ListView rows = list.getListView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row instanceof TextView && item.equals(((TextView) row).getText().toString())) {
                tap(row);
                return;
            }
        }
        throw new AssertionError("no row " + item + " in the list");
    }

    /** Taps the row of the language with the given code in the chooser that the splash shows. */
    public static void pickLanguage(SplashScreen a, String code) {
        assertTrue(shown(a) instanceof LanguageChooserFragment);
        ListView list = (ListView) shown(a).getView();
        LanguageListAdapter adapter = (LanguageListAdapter) list.getAdapter();
        String name = a.getString(a.getResources().getIdentifier("lang_" + code, "string", a.getPackageName()));
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).getLanguageHeaderTitle().equals(name)) {
                list.setSelection(i);
                AppRun.settle(1);
                tap(list.getChildAt(i - list.getFirstVisiblePosition()).findViewById(R.id.layout));
                return;
            }
        }
        throw new AssertionError("no row for " + code);
    }

    /** A new learner registered by clicks, in English: the splash then starts the placement test. */
    public static SplashScreen newLearner() {
        return newLearner("DEMO2026");
    }

    /** The same, for the seed company with the given code. */
    public static SplashScreen newLearner(String code) {
        SplashScreen a = register(code, "Lena", "lena" + System.nanoTime() + "@demo.example", "lena-pass-1");
        pickLanguage(a, "en");
        return a;
    }

    /**
     * A new learner who has finished the placement at the given level (e.g. "BL01") and chosen the
     * course (e.g. "GE"), which the placement's and the course chooser's own tests play through: what
     * those steps store is stored here, then the splash is started again and opens Home.
     */
    public static <T extends FragmentActivity> T placedLearner(String level, String career) {
        return placedLearner("DEMO2026", level, career);
    }

    /** The same, for a learner of the seed company with the given code. */
    public static <T extends FragmentActivity> T placedLearner(String code, String level, String career) {
        newLearner(code);
        return placed(level, career);
    }

    /** The same for the learner signed in now (e.g. a seed user after signIn and pickLanguage). */
    public static <T extends FragmentActivity> T placed(String level, String career) {
        place(level, career);
        SplashScreen again = openSplash();
        AppRun.settle(2);
        return home(again);
    }

    /** Stores what the placement's end and the course chooser store for the learner signed in now. */
    public static void place(String level, String career) {
        StoreRetrieveDetails srd = StoreRetrieveDetails.getInstance();
        srd.getProgressModelComplete().setFirstSession(Constants.getCurrentTime());
        srd.getProgressModelUpdate().setFirstSession(Constants.getCurrentTime());
        srd.storeBooleanCompletion("placementAttempted", true);
        srd.storeBooleanCompletion("uploadCompletionPlacement", true);
        srd.storePlacedLevel(level);
        srd.setCareer(career);
    }

    /** Home as the splash opens it, past its loading page and a first visit's tour. */
    public static <T extends FragmentActivity> T home(SplashScreen splash) {
        return pastTour(next(splash));
    }

    /** Home once its loading page has gone, a first visit's tour of its tabs tapped through. */
    public static <T extends FragmentActivity> T pastTour(T home) {
        AppRun.settle(3);
        for (int i = 0; i < 10 && home.getSupportFragmentManager().findFragmentById(R.id.loading_place) != null; i++) AppRun.settle(1);
        View tour = home.findViewById(R.id.homePageOverlay);
        while (tour != null && tour.isShown()) tap(home.findViewById(R.id.buttonOverlay));
        return home;
    }

    /** Starts the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T started = Robolectric.buildActivity(type, intent).setup().get();
            AppRun.settle(3);
            return started;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Gives the phone number on the verification form and types in the code that the SMS brings. */
    public static void verifyPhone(Activity a, String phone) {
        type(a, R.id.edtPhoneNumber, phone);
        click(a, R.id.submitMobileNumber);
        List<JsonObject> sms = BackendServer.smsOutbox();
        String otp = sms.get(sms.size() - 1).get("message").getAsString();
        int[] digits = {R.id.ed1, R.id.ed2, R.id.ed3, R.id.ed4};
        for (int i = 0; i < 4; i++) type(a, digits[i], otp.substring(i, i + 1));
    }
}
