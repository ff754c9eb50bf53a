package com.zensatra.enterprise.talk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.talk.view.MobileVerificationActivity;
import com.zensatra.enterprise.skeleton.talk.view.PlanTopicsAdapter;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanDetailsFragment;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanListingFragment;
import com.zensatra.enterprise.skeleton.talk.view.PremiumPlanPaymentFragment;
import com.zensatra.enterprise.skeleton.talk.view.PurchaseConfirmationDialogFragment;
import com.zensatra.enterprise.skeleton.talk.view.SessionSlotsSelectionActivity;
import com.zensatra.enterprise.skeleton.talk.view.SlotConfirmationDialogFragment;
import com.zensatra.enterprise.skeleton.talk.view.SlotSelectionItemFragment;
import com.zensatra.enterprise.skeleton.talk.view.SlotsBookedVideoShowingFragment;
import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The live-class learner's way through the app by taps, shared by the live-class and checkout tests. */
public final class LiveClass {
    private LiveClass() {}

    private static final Map<Activity, ActivityController<?>> running = new HashMap<>();

    /**
     * Starts the app's activity started last, the one the user sees (screens started before it lie
     * under it; the system's own, such as the permission request, are not run here); the one it
     * came from is destroyed when finished, as the system does.
     */
    @SuppressWarnings("unchecked")
    public static <T extends FragmentActivity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        while (shadowOf(from).getNextStartedActivity() != null) {
            // under the one started last
        }
        ActivityController<?> done = running.remove(from);
        if (done != null && from.isFinishing()) done.pause().stop().destroy();
        try {
            ActivityController<T> c = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            running.put(c.get(), c);
            AppRun.settle(3);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The system hands the result of a finished activity to the one that started it for a result. */
    public static void returnResult(Activity finished, Activity caller) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        ActivityController<?> done = running.remove(finished);
        if (done != null) done.pause().stop().destroy();
        AppRun.settle(3);
    }

    /** The fragment of the given type that the activity holds. */
    public static <T> T frag(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName() + " in " + a.getSupportFragmentManager().getFragments());
    }

    public static List<String> texts(Activity a) {
        return AppRun.texts(a.getWindow().getDecorView());
    }

    /** The window shows no placeholder label. */
    public static void noPlaceholders(View window) {
        assertTrue(AppRun.placeholders(window).toString(), AppRun.placeholders(window).isEmpty());
    }

    /** A new learner of the demo company (Journey.placedLearner) on Home, who taps the "Live class" tab. */
    public static ZensatraTalkActivity talkHome() {
        return liveClassTab(Journey.placedLearner("BL01", "GE"));
    }

    /**
     * A seed user of the demo company signed in by clicks, in English, on the Talk home: what a
     * finished placement and the course choice leave is stored, as Journey.placedLearner does.
     */
    public static ZensatraTalkActivity signedInTalkHome(String email, String password) {
        SplashScreen splash = Journey.signIn(email, password);
        Journey.pickLanguage(splash, "en");
        return liveClassTab(Journey.placed("BL01", "GE"));
    }

    private static ZensatraTalkActivity liveClassTab(HomePageActivity home) {
        TalkViews.tap(home.getWindow().getDecorView(), "Live class");
        return next(home);
    }

    /** A new learner whose phone is verified, back on the Talk home. */
    public static ZensatraTalkActivity verifiedTalkHome() {
        return verify(talkHome());
    }

    /**
     * The plan button of a course asks a user with no verified phone for the number; the OTP is
     * read where the user reads it (the SMS the server sent) and typed in; the Talk home opens again.
     */
    public static ZensatraTalkActivity verify(ZensatraTalkActivity talk) {
        MobileVerificationActivity verify = choosePlan(talk, "Spoken English");
        Journey.verifyPhone(verify, "9123456780");
        AppRun.settle(4);
        return next(verify);
    }

    /** Taps the plan button ("Try for free", "Choose plan") of the course's card on the Talk home. */
    public static <T extends FragmentActivity> T choosePlan(ZensatraTalkActivity talk, String course) {
        Journey.tap(TalkViews.courseCard(talk, course).tvChoosePlan);
        return next(talk);
    }

    /** The day (UTC) of the start topic picked last: the plan taken begins then (at 00:00 UTC). */
    private static LocalDate planStart;

    /** On the plan listing: picks the plan, goes on, picks the first start topic and goes on to its payment page. */
    public static void pickPlan(FragmentActivity purchase, String plan) {
        Journey.tap(TalkViews.row(purchase.getWindow().getDecorView(), plan));
        Journey.tap(frag(purchase, PremiumPlanListingFragment.class).getViewDataBinding().llContinueButton);
        PremiumPlanDetailsFragment start = frag(purchase, PremiumPlanDetailsFragment.class);
        planStart = LocalDate.parse(((PlanTopicsAdapter) start.getViewDataBinding().rvPlanTopics.getAdapter()).getItemForPosition(0).getDate().substring(0, 10));
        Journey.tap(start.getViewDataBinding().rvPlanTopics.getChildAt(0));
        noPlaceholders(purchase.getWindow().getDecorView());
        Journey.tap(start.getViewDataBinding().buttonContinue);
        assertTrue(texts(purchase).toString(), texts(purchase).contains(plan));
    }

    /** The free week plan of Spoken English (no payment) from the Talk home; the slot page it leads to. */
    public static SessionSlotsSelectionActivity freeWeek(ZensatraTalkActivity talk) {
        FragmentActivity purchase = choosePlan(talk, "Spoken English");
        pickPlan(purchase, "Spoken English - Free week");
        Journey.tap(frag(purchase, PremiumPlanPaymentFragment.class).getViewDataBinding().buttonPurchase);
        android.app.Dialog confirmed = frag(purchase, PurchaseConfirmationDialogFragment.class).getDialog();
        noPlaceholders(confirmed.getWindow().getDecorView());
        Journey.tap(confirmed.findViewById(R.id.tvOkButton));
        return next(purchase);
    }

    /** Whether the plan picked last has begun (the app counts it active): its start topic's day (UTC) has come. */
    public static boolean planBegun() {
        return !planStart.isAfter(LocalDate.now(ZoneOffset.UTC));
    }

    /** The slot tiles of the slot page, soonest first. */
    public static List<View> slotTiles(SessionSlotsSelectionActivity slots) {
        List<View> tiles = new ArrayList<>();
        for (Fragment f : slots.getSupportFragmentManager().getFragments()) {
            if (f instanceof SlotSelectionItemFragment) collectTiles(f.getView(), tiles);
        }
        return tiles;
    }

    private static void collectTiles(View v, List<View> out) {
        if (v.getId() == R.id.rlSlotLayout) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTiles(((ViewGroup) v).getChildAt(i), out);
    }

    /** On the slot page: taps the slots at these places of the list, books them and goes on to the Talk home. */
    public static ZensatraTalkActivity book(SessionSlotsSelectionActivity slots, int... places) {
        List<View> tiles = slotTiles(slots);
        for (int place : places) Journey.tap(tiles.get(place));
        Journey.tap(slots.getViewDataBinding().flButtonBook);
        noPlaceholders(slots.getWindow().getDecorView());
        Journey.tap(frag(slots, SlotConfirmationDialogFragment.class).getViewDataBinding().tvContinue);
        // after the first classes of a free plan that has begun, a page tells how the classes go;
        // on a plan still to begin (its start topic is on a later day) the Talk home opens at once
        if (planBegun()) {
            noPlaceholders(slots.getWindow().getDecorView());
            Journey.tap(frag(slots, SlotsBookedVideoShowingFragment.class).getViewDataBinding().flSkip);
        }
        return next(slots);
    }

    /** Opens the side menu of the Talk home and taps a row of it. */
    public static <T extends FragmentActivity> T menu(ZensatraTalkActivity talk, int row) {
        Journey.click(talk, R.id.ivMenu);
        Journey.click(talk, row);
        return next(talk);
    }
}
