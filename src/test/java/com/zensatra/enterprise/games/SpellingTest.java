package com.zensatra.enterprise.games;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.game.AllGamesActivity;
import com.zensatra.enterprise.game.spelling.SpellingActivity;
import com.zensatra.enterprise.game.spelling.SpellingEndFragment;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Locale;
import java.util.Map;

/** Job 12, Spelling: a word with a missing letter and two letters to fill it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpellingTest {
    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @Test
    public void aTopicPlayedRightToItsEndIsStoredAndShownDone() throws Exception {
        HomePageActivity home = Journey.placedLearner("BL01", "GE");
        int wallet = StoreRetrieveDetails.getInstance().getWalletManager().getCoinBalance();
        SpellingActivity game = Practice.play(Practice.tab(home), "Spelling");
        Map<String, String[]> rows = Practice.rows("spelling");

        Practice.until("the intro's arrow", () -> Practice.tappable(game.findViewById(R.id.submit)), 10);
        Practice.png(game, "spell-intro");
        Journey.click(game, R.id.submit);
        for (int q = 0; q < rows.size(); q++) {
            Practice.until("word " + q, () -> Practice.tappable(game.findViewById(R.id.option1)) && Practice.tappable(game.findViewById(R.id.option2)), 10);
            if (q == 0) Practice.png(game, "spell-q");
            TextView option1 = game.findViewById(R.id.option1), option2 = game.findViewById(R.id.option2);
            String word = (((TextView) game.findViewById(R.id.text1)).getText() + "_" + ((TextView) game.findViewById(R.id.text2)).getText()).trim().toLowerCase(Locale.ENGLISH);
            String letter = null;
            for (String[] row : rows.values()) if (row[0].equals(word)) letter = row[1];
            assertTrue(word, letter != null);
            Journey.tap(option1.getText().toString().equalsIgnoreCase(letter) ? option1 : option2);
        }
        Practice.until("the end screen", () -> Practice.shown(game, SpellingEndFragment.class) != null, 10);
        AppRun.settle(4);
        Practice.png(game, "spell-end");
        assertTrue(AppRun.texts(Practice.shown(game, SpellingEndFragment.class).getView()).contains("Children"));
        Practice.stored("spelling", rows, wallet, 5);

        Practice.until("done", () -> Practice.tappable(game.findViewById(R.id.done)), 5);
        Journey.click(game, R.id.done);
        AllGamesActivity games = Journey.next(game);
        Practice.shownDone(games, "Spelling", rows.size(), Practice.total("spelling"), 5);
    }
}
