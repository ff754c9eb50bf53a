package com.zensatra.enterprise.modules;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.game.swipeGame.SwipeActivity;
import com.zensatra.enterprise.mainPackage.SelectGame;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.*;

/**
 * Job 12, the lesson "game" tile: a learner of the company with review sets (JOBS2026) who has
 * finished GEBL01-03 is on the review set GEBA01, whose tiles are the review lesson and a game; the
 * game tile goes through SelectGame, which picks the game for the last sets' words and starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonGameTileTest {
    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @Test
    public void reviewSetsGameTileStartsTheGameThatSelectGamePicks() throws Exception {
        HomePageActivity home = Journey.placedLearner("JOBS2026", "BL01", "GE");
        // what finishing the first three sets and the review set's lesson leaves
        StoreRetrieveDetails srd = StoreRetrieveDetails.getInstance();
        srd.storeSetCompleted("GEBL01");
        srd.storeSetCompleted("GEBL02");
        srd.storeSetCompleted("GEBL03");
        srd.storeBooleanProgress("GEBA01QE", true);
        home = Modules.reopenHome(home);
        assertEquals("GEBA01", srd.getCurrentSetID());
        Fragment plan = Modules.lessonPlan(home);
        List<String> tiles = AppRun.texts(plan.getView());
        assertTrue(tiles.toString(), tiles.containsAll(java.util.Arrays.asList("Review Lesson", "Swipe")));

        SelectGame select = Modules.tapTile(home, plan, R.id.tab2);
        assertEquals("GEBA01", select.getIntent().getStringExtra("setId"));
        SwipeActivity game = Journey.next(select);
        assertEquals("GEBA01", game.getIntent().getStringExtra("setId"));
        assertEquals(1, select.getSharedPreferences("games", Context.MODE_PRIVATE).getAll().size());
    }
}
