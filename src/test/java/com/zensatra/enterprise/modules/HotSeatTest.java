package com.zensatra.enterprise.modules;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zensatra.enterprise.AppRun;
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
        // GEBL03's lesson played first, as the tile comes after it
        HomePageActivity home = Plan.home("BL03", 2);
        // its tile names its own module
        View tile = Modules.lessonPlan(home).getView().findViewById(R.id.tab2);
        assertTrue(AppRun.texts(tile).toString(), AppRun.texts(tile).contains("Hot seat"));
        HotSeatActivity hs = Plan.openTile(home, 2);
        // the set's words (the intro lists them in this order; the questions after it shuffle them)
        List<String> words = new java.util.ArrayList<>();
        for (GameModel word : hs.questionSet) words.add(word.getKeyword());
        assertEquals(List.of("breakfast", "bus", "alarm"), words);
        // the first question is answered right just before its time runs out: it costs no life
        Modules.hotSeat(hs, true);

        assertTrue(hs.getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof HotSeatEndFragment);
        assertTrue(AppRun.texts(hs.getWindow().getDecorView()).contains("3/3"));
        assertTrue(StoreRetrieveDetails.getInstance().getBooleanProgress("GEBL03HT"));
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
