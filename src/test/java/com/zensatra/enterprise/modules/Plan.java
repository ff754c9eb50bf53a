package com.zensatra.enterprise.modules;

import android.app.Activity;
import android.view.View;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The way to a module of today's lesson plan that the module tests share: Home's tiles, by clicks. */
public final class Plan {
    private Plan() {}

    /**
     * Home of a learner placed at the level, on GE, whose set has the given modules before the tile
     * finished as the lesson's, flash cards' and hot seat's own steps (and tests) leave them: the
     * flag its completion stores, e.g. "GEBL03QE".
     */
    static HomePageActivity home(String level, String... finished) {
        HomePageActivity home = Journey.placedLearner(level, "GE");
        for (String key : finished)
            StoreRetrieveDetails.getInstance().storeBooleanProgress(key, true);
        return home;
    }

    /** Taps the tile of today's lesson plan, e.g. 2 for tab2, and returns the activity it starts. */
    public static <T extends Activity> T openTile(HomePageActivity home, int tile) {
        Journey.tap(Modules.lessonPlan(home).getView().findViewById(tab(home, tile)));
        return Journey.next(home);
    }

    /** Home, opened again by the module's end, shows the tile done. */
    static void assertDone(Activity module, int tile) {
        HomePageActivity home = Journey.next(module);
        View tab = Modules.lessonPlan(home).getView().findViewById(tab(home, tile));
        assertEquals("tile " + tile + " done", 1, tab.getTag(R.id.MODULE_STATUS));
    }

    private static int tab(HomePageActivity home, int tile) {
        return home.getResources().getIdentifier("tab" + tile, "id", home.getPackageName());
    }
}
