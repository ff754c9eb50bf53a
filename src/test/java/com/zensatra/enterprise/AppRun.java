package com.zensatra.enterprise;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** What the start and the tests share: the server stand-in, the device's media, running the app's loopers. */
public final class AppRun {
    private AppRun() {}

    /** Starts the server stand-in on the port the app's settings name, once per JVM. */
    public static synchronized void startServer() throws Exception {
        // as on a device: Retrofit then answers its callbacks on the main thread
        System.setProperty("java.vm.name", "Dalvik");
        if (!started) {
            BackendServer.start(8765);
            started = true;
        }
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    private static boolean started;

    public static <T extends Activity> ActivityController<T> launch(Class<T> type) {
        resetAnimations();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        installProviders();
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        settle(3);
        return controller;
    }

    /**
     * nineoldandroids keeps its animation handler in static thread-locals, bound to the main looper of
     * the test that first animated: a freshly started app has none, so each launch starts without it.
     */
    public static void resetAnimations() {
        try {
            Class<?> type = Class.forName("com.nineoldandroids.animation.ValueAnimator");
            java.lang.reflect.Field handler = type.getDeclaredField("sAnimationHandler");
            handler.setAccessible(true);
            ((ThreadLocal<?>) handler.get(null)).remove();
            type.getMethod("clearAllAnimations").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Creates the library content providers that a merged manifest would start with the app. */
    public static void installProviders() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.zensatra.enterprise.com.squareup.picasso");
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class, "com.zensatra.enterprise.firebaseinitprovider");
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "com.zensatra.enterprise.FacebookInitProvider");
    }

    /**
     * Runs the main looper for the given seconds, letting the app's background calls answer meanwhile.
     * Frames come every 15 ms of that time: an unpaused Choreographer would move the clock on by a
     * frame at each frame asked for, so endless animations would run timers out within one step.
     */
    public static void settle(int seconds) {
        ShadowChoreographer.setPaused(true);
        for (int i = 0; i < seconds * 4; i++) {
            TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
            if (tts != null && shadowOf(tts).getOnInitListener() != null && !shadowOf(tts).isShutdown()) {
                shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
            }
            ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The texts shown on the screen, in view order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (TextView v : shownTexts(root, new ArrayList<>())) out.add(v.getText().toString().trim());
        return out;
    }

    /**
     * The shown texts that only restate a name that reads as a label's (one of its words text, desc,
     * title, value, num..., a last "no" or a number): the view's own id, or a string's name of two words or more;
     * and format strings shown unfilled. A button "Sign out" whose id is sign_out is not one.
     */
    public static List<String> placeholders(View root) {
        List<String> out = new ArrayList<>();
        for (TextView v : shownTexts(root, new ArrayList<>())) {
            String t = v.getText().toString().trim(), words = words(t);
            boolean ownId = v.getId() != View.NO_ID && (v.getId() >>> 24) != 0 && words(v.getResources().getResourceEntryName(v.getId())).equals(words);
            boolean stringName = words.contains(" ") && stringNames().contains(words);
            if (LABEL_WORDS.matcher(words).find() && (ownId || stringName) || t.matches("(?s).*%(\\d\\$)?[sd].*")) out.add(t);
        }
        return out;
    }

    private static final java.util.regex.Pattern LABEL_WORDS =
            java.util.regex.Pattern.compile("\\b(text|txt|tv|desc|description|title|label|value|heading|sub|num)\\b| no$|\\d");
    private static java.util.Set<String> stringNames;

    private static java.util.Set<String> stringNames() {
        if (stringNames == null) {
            stringNames = new java.util.HashSet<>();
            for (java.lang.reflect.Field f : R.string.class.getFields()) stringNames.add(words(f.getName()));
        }
        return stringNames;
    }

    private static String words(String name) {
        return name.replaceAll("([a-z])([A-Z0-9])", "$1 $2").replace('_', ' ').replaceAll("\\s+", " ").trim().toLowerCase();
    }

    private static List<TextView> shownTexts(View v, List<TextView> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText() != null && ((TextView) v).getText().toString().trim().length() > 0) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shownTexts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /** The view drawn into a bitmap of its size. */
    public static Bitmap drawn(View root) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Draws the view into a PNG file. */
    public static void writePng(View root, File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            drawn(root).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Draws the window frame by frame for the given seconds, as the display would: what the views
     * move in their draw pass (a pager's smooth scroll) moves only while they are drawn.
     */
    public static void frames(Activity a, int seconds) {
        View root = a.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < seconds * 60; i++) {
            root.draw(canvas);
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /** Ends the view animations that fade a window's views in: they advance only as the window draws frames, which no screen does here. */
    public static void fadedIn(View v) {
        v.clearAnimation();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) fadedIn(((ViewGroup) v).getChildAt(i));
    }
}
