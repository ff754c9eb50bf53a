package com.zensatra.enterprise.modules;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.games.Practice;
import com.zensatra.enterprise.game.swipeGame.CardFragment;
import com.zensatra.enterprise.game.swipeGame.SwipeActivity;
import com.zensatra.enterprise.game.swipeGame.SwipeEndingFragment;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.mainPackage.SelectGame;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;
import com.zensatra.enterprise.theme.Play;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import static org.junit.Assert.*;

/**
 * Job 12, the lesson "game" tile: a learner of the company with review sets (JOBS2026) who has
 * finished GEBL03 is on the review set GEBA01, whose tiles are the review lesson and a game; once
 * the review lesson is played, the game tile goes through SelectGame, which picks the game for the
 * last sets' words and starts it, and the game is played by taps to its end.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LessonGameTileTest {
    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @Test
    public void reviewSetsGameTileStartsTheGameThatSelectGamePicksPlayedToItsEnd() throws Exception {
        HomePageActivity home = Plan.firstReviewSet();
        StoreRetrieveDetails srd = StoreRetrieveDetails.getInstance();
        assertEquals("GEBA01", srd.getCurrentSetID());
        // the review set's lesson asks the adaptive twins of the three sets' questions, in turn
        ThemeActivity lesson = Play.openLesson(home);
        for (String sentence : Play.sentences("GEBL0[1-3]QEA*")) Play.answer(lesson, true, sentence);
        home = Play.backHome(lesson);
        Fragment plan = Modules.lessonPlan(home);
        List<String> tiles = AppRun.texts(plan.getView());
        assertTrue(tiles.toString(), tiles.containsAll(java.util.Arrays.asList("Review Lesson", "Swipe")));

        SelectGame select = Modules.tapTile(home, plan, R.id.tab2);
        assertEquals("GEBA01", select.getIntent().getStringExtra("setId"));
        SwipeActivity game = Journey.next(select);
        assertEquals("GEBA01", game.getIntent().getStringExtra("setId"));
        assertEquals(1, select.getSharedPreferences("games", Context.MODE_PRIVATE).getAll().size());

        // the intro's tick, then the first game's page on how to swipe
        Modules.noPlaceholders(game);
        Modules.tap(game, R.id.swipe_card_tick);
        Modules.tap(game, R.id.next);
        Modules.noPlaceholders(game);
        ViewGroup stack = shownCards(game);
        for (int n = 0; n < 30 && stack.getChildCount() > 0; n++) {
            View top = stack.getChildAt(stack.getChildCount() - 1);
            String word = ((TextView) top.findViewById(R.id.content)).getText().toString();
            Practice.drag(top, SwipeActivity.verbOrNoun.equals(kindOf(word)) ? 400 : -400);
            AppRun.settle(1);
        }
        for (int i = 0; i < 10 && game.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CardFragment; i++) AppRun.settle(1);
        AppRun.settle(4);
        assertTrue(game.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SwipeEndingFragment);
        Modules.noPlaceholders(game);
        // Done leads back to Home
        Modules.tap(game, R.id.button_image);
        AppRun.settle(2);
        assertEquals(HomePageActivity.class.getName(), org.robolectric.Shadows.shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    private static ViewGroup shownCards(SwipeActivity game) {
        return ((CardFragment) game.getSupportFragmentManager().findFragmentById(R.id.container)).getView().findViewById(R.id.container);
    }

    private static String kindOf(String word) {
        try (android.database.Cursor c = DatabaseHelper.getInstance().getReadableDatabase().rawQuery(
                "SELECT right_answer FROM all_games WHERE game_type = 'swipe' AND keyword = ?", new String[]{word})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
