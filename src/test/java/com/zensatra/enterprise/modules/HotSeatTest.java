package com.zensatra.enterprise.modules;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.game.GameModel;
import com.zensatra.enterprise.hotSeat.HotSeatActivity;
import com.zensatra.enterprise.hotSeat.HotSeatEndFragment;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import static org.junit.Assert.*;

/** Job 11b: hot seat, from the second tile of GEBL03 (lessons#hotseat#mem) played by taps to its end screen and back to Home. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HotSeatTest {
    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @Test
    public void hotSeatTileGuessesTheWordsFromCluesThenFillsThemInToItsEndScreen() throws Exception {
        HomePageActivity home = Journey.placedLearner("BL01", "GE");
        // what finishing the first two sets and the third set's lesson leaves
        StoreRetrieveDetails srd = StoreRetrieveDetails.getInstance();
        srd.storeSetCompleted("GEBL01");
        srd.storeSetCompleted("GEBL02");
        srd.storeBooleanProgress("GEBL03QE", true);
        home = Modules.reopenHome(home);
        HotSeatActivity hs = Modules.tapTile(home, Modules.lessonPlan(home), R.id.tab2);
        // the set's words (the intro lists them in this order; the questions after it shuffle them)
        List<GameModel> words = hs.questionSet;
        assertEquals(3, words.size());

        Modules.noPlaceholders(hs);
        Modules.tap(hs, R.id.hot_seat_start_fab);
        AppRun.settle(1);
        assertTrue(AppRun.texts(hs.getWindow().getDecorView()).containsAll(List.of("breakfast", "bus", "alarm")));
        Modules.tap(hs, R.id.hot_seat_start_fab);
        AppRun.settle(2);
        List<String> clues = AppRun.texts(hs.getWindow().getDecorView());
        assertTrue(clues.toString(), clues.contains(words.get(0).gethotSeatHints().get(0)));
        Modules.noPlaceholders(hs);
        for (GameModel word : words) {
            // the answer's field brings its submit arrow
            Journey.click(hs, R.id.hs_editText);
            ((EditText) hs.findViewById(R.id.hs_editText)).setText(word.getKeyword());
            Modules.tap(hs, R.id.hs_submit);
            assertTrue(AppRun.texts(hs.getWindow().getDecorView()).contains(hs.getString(R.string.message_you_are_correct)));
            Modules.tap(hs, R.id.hs_fab);
            AppRun.settle(1);
        }
        Modules.noPlaceholders(hs);
        Modules.tap(hs, R.id.hs_fab);
        AppRun.settle(1);
        Modules.noPlaceholders(hs);
        for (GameModel question : words) {
            Journey.click(hs, R.id.edit_ques_clue);
            ((EditText) hs.findViewById(R.id.edit_ques_clue)).setText(question.getCorrectOption());
            Modules.tap(hs, R.id.edit_ques_clue_submit);
            AppRun.settle(2);
        }
        AppRun.settle(3);

        assertTrue(hs.getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof HotSeatEndFragment);
        assertTrue(AppRun.texts(hs.getWindow().getDecorView()).contains("3/3"));
        assertTrue(srd.getBooleanProgress("GEBL03HT"));
        JsonObject record = Modules.gameRecord("GEBL03HT");
        assertEquals("HotSeat", record.get("game").getAsString());
        assertTrue(record.get("score").getAsInt() > 0);
        assertEquals(record.get("score").getAsString(), ((TextView) hs.findViewById(R.id.levelScore)).getText().toString());
        Modules.noPlaceholders(hs);
        Modules.tap(hs, R.id.hsContinueLayout);
        AppRun.settle(1);
        Plan.assertDone(hs, 2);
    }
}
