package com.zensatra.enterprise.games;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.game.AllGamesActivity;
import com.zensatra.enterprise.game.shuffleGame.ShuffleActivity;
import com.zensatra.enterprise.game.shuffleGame.ShuffleEnderFragment;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Job 12, Shuffle: a word's meaning in the learner's language, the English word spelt from a ring of letters. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShuffleTest {
    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @Test
    public void aTopicSpeltRightToItsEndIsStoredAndShownDone() throws Exception {
        HomePageActivity home = Practice.hindiLearner();
        int wallet = StoreRetrieveDetails.getInstance().getWalletManager().getCoinBalance();
        ShuffleActivity game = Practice.play(Practice.tab(home), "Shuffle");
        Map<String, String[]> rows = Practice.rows("shuffle");
        Map<String, String> words = new HashMap<>();
        try (Cursor c = DatabaseHelper.getInstance().getReadableDatabase().rawQuery(
                "SELECT q_hin, keyword FROM all_games WHERE game_type = 'shuffle' AND vocab_group = ?", new String[]{Practice.TOPIC})) {
            while (c.moveToNext()) words.put(c.getString(0), c.getString(1));
        }

        Practice.until("the intro's arrow", () -> Practice.tappable(game.findViewById(R.id.arrow)), 10);
        Practice.png(game, "shuffle-intro");
        Journey.click(game, R.id.arrow);
        String spelt = "";
        for (int q = 0; q < rows.size(); q++) {
            final String last = spelt;
            // the next meaning is shown and its ring of letters has settled
            Practice.until("word " + q, () -> game.findViewById(R.id.answerText) != null
                    && !((TextView) game.findViewById(R.id.answerText)).getText().toString().equals(last)
                    && settled(letters(game)), 15);
            if (q == 0) Practice.png(game, "shuffle-q");
            spelt = ((TextView) game.findViewById(R.id.answerText)).getText().toString();
            String word = words.get(spelt);
            assertNotNull(spelt, word);
            for (char ch : word.toCharArray()) tap(letters(game), ch);
        }
        Practice.until("the end screen", () -> Practice.shown(game, ShuffleEnderFragment.class) != null, 20);
        AppRun.settle(4);
        Practice.png(game, "shuffle-end");
        Practice.stored("shuffle", rows, wallet, 5);

        Practice.until("done", () -> Practice.tappable(game.findViewById(R.id.button_done)), 5);
        Journey.click(game, R.id.button_done);
        AllGamesActivity games = Journey.next(game);
        Practice.shownDone(games, "Shuffle", rows.size(), Practice.total("shuffle"), 5);
    }

    /** The letters of the ring: each word's letters once, and others. */
    private static List<TextView> letters(ShuffleActivity game) {
        List<TextView> out = new ArrayList<>();
        ViewGroup ring = game.findViewById(R.id.centreCircleLayout);
        if (ring != null) collect(ring, out);
        return out;
    }

    private static void collect(View v, List<TextView> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() == 1 && v.isShown()) out.add((TextView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Letters swing into the ring, and take their padding when they have come to rest. */
    private static boolean settled(List<TextView> letters) {
        if (letters.isEmpty()) return false;
        for (TextView l : letters) if (l.getPaddingLeft() == 0) return false;
        return true;
    }

    /** A finger on the letter, through the window at its centre: the ring takes it as the touch begins. */
    private static void tap(List<TextView> letters, char ch) {
        for (TextView l : letters) {
            if (l.getText().toString().equalsIgnoreCase(String.valueOf(ch))) {
                int[] at = new int[2];
                l.getLocationInWindow(at);
                float x = at[0] + l.getWidth() / 2f, y = at[1] + l.getHeight() / 2f;
                long t = SystemClock.uptimeMillis();
                l.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                l.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
        throw new AssertionError("no letter " + ch);
    }
}
