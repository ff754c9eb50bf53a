package com.zensatra.enterprise.games;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.game.AllGamesActivity;
import com.zensatra.enterprise.game.moonWalk.MoonWalkActivity;
import com.zensatra.enterprise.game.moonWalk.MoonWalkEndFragment;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

/** Job 12, Moonwalk: a sentence with a gap, two words rising from the river; the right one walks the rod. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoonwalkTest {
    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @Test
    public void aTopicPlayedRightToItsEndIsStoredAndShownDone() throws Exception {
        HomePageActivity home = Journey.placedLearner("BL01", "GE");
        int wallet = StoreRetrieveDetails.getInstance().getWalletManager().getCoinBalance();
        MoonWalkActivity game = Practice.play(Practice.tab(home), "Moonwalk");
        Map<String, String[]> rows = Practice.rows("moonwalk");

        // the intro's arrow takes a tap once it has grown in
        Practice.until("the intro's arrow", () -> Practice.tappable(game.findViewById(R.id.next_arrow)), 10);
        Practice.png(game, "moon-intro");
        Journey.click(game, R.id.next_arrow);
        for (int q = 0; q < rows.size(); q++) {
            Practice.until("question " + q, () -> Practice.tappable(game.findViewById(R.id.option1)), 10);
            if (q == 0) Practice.png(game, "moon-q");
            TextView option1 = game.findViewById(R.id.option1), option2 = game.findViewById(R.id.option2);
            Journey.tap(isRight(rows, option1) ? option1 : option2);
        }
        Practice.until("the end screen", () -> Practice.shown(game, MoonWalkEndFragment.class) != null, 10);
        AppRun.settle(4);
        Practice.png(game, "moon-end");
        assertTrue(AppRun.texts(Practice.shown(game, MoonWalkEndFragment.class).getView()).contains("Nice to meet you."));
        Practice.stored("moonwalk", rows, wallet, 5);

        Practice.until("done", () -> Practice.tappable(game.findViewById(R.id.done_button)), 5);
        Journey.click(game, R.id.done_button);
        AllGamesActivity games = Journey.next(game);
        Practice.shownDone(games, "Moonwalk", rows.size(), Practice.total("moonwalk"), 5);
    }

    private static boolean isRight(Map<String, String[]> rows, TextView option) {
        for (String[] row : rows.values()) if (row[1].equalsIgnoreCase(option.getText().toString())) return true;
        return false;
    }
}
