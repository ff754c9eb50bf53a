package com.zensatra.enterprise.modules;

import android.app.Activity;
import android.view.View;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.flashCard.FlashCardActivity;
import com.zensatra.enterprise.hotSeat.HotSeatActivity;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.theme.Play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The way to a module of today's lesson plan that the module tests share: Home's tiles, by clicks. */
public final class Plan {
    private Plan() {}

    /**
     * Home of a learner placed at the level, on GE (the app starts them at that level's set, e.g.
     * GEBL03 for "BL03"), with the set's modules before the given tile played by taps to their
     * ends: the lesson with every answer right, then the second tile's flash cards or hot seat.
     */
    static HomePageActivity home(String level, int tile) {
        return home("DEMO2026", level, tile);
    }

    /** The same, for a learner of the seed company with the given code. */
    static HomePageActivity home(String code, String level, int tile) {
        HomePageActivity home = Play.lesson(Journey.placedLearner(code, level, "GE"), true, true, true, true);
        if (tile > 2) {
            Activity second = openTile(home, 2);
            if (second instanceof FlashCardActivity) {
                Modules.flashCards((FlashCardActivity) second);
                Modules.tap(second, R.id.fcContinueLayout);
            } else {
                Modules.hotSeat((HotSeatActivity) second);
                Modules.tap(second, R.id.hsContinueLayout);
            }
            AppRun.settle(2);
            home = Journey.next(second);
        }
        return home;
    }

    /**
     * Home of a learner of the seed company with review sets (JOBS2026) on its first review set,
     * GEBA01, which follows GEBL03: placed at BL03, the set's lesson, hot seat and memorization
     * played by taps, then the set end's next-lesson button.
     */
    public static HomePageActivity firstReviewSet() {
        Activity mem = openTile(home("JOBS2026", "BL03", 3), 3);
        Modules.tap(mem, R.id.memorization_proceed);
        AppRun.settle(1);
        for (String word : new String[]{"shower", "walk", "read"}) Modules.memorize(mem, word);
        Modules.tap(mem, R.id.memorization_submit);
        HomePageActivity home = Journey.next(mem);
        AppRun.settle(2);
        Journey.tap(home.findViewById(R.id.next_lesson_unlocked_button));
        return Journey.next(home);
    }

    /** Taps the tile of today's lesson plan, e.g. 2 for tab2, and returns the activity it starts. */
    public static <T extends Activity> T openTile(HomePageActivity home, int tile) {
        Journey.tap(Modules.lessonPlan(home).getView().findViewById(tab(home, tile)));
        return Journey.next(home);
    }

    /** Home, opened again by the module's end, shows the tile done; returns that Home. */
    static HomePageActivity assertDone(Activity module, int tile) {
        HomePageActivity home = Journey.next(module);
        View tab = Modules.lessonPlan(home).getView().findViewById(tab(home, tile));
        assertEquals("tile " + tile + " done", 1, tab.getTag(R.id.MODULE_STATUS));
        return home;
    }

    private static int tab(HomePageActivity home, int tile) {
        return home.getResources().getIdentifier("tab" + tile, "id", home.getPackageName());
    }
}
