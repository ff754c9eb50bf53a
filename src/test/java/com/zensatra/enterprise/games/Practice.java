package com.zensatra.enterprise.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.game.AllGamesActivity;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The way into a word game and back: Home's practice tab, the game's row, a topic's row; what a game leaves. */
public final class Practice {
    private Practice() {}

    static final String TOPIC = "People and family";

    /**
     * A learner placed as Journey.placedLearner leaves one, who chose Hindi for the app: Shuffle shows the
     * meaning of a word in the learner's language, so the games list offers it only to those who have one.
     */
    static HomePageActivity hindiLearner() {
        SplashScreen splash = Journey.register("Lena", "lena" + System.nanoTime() + "@demo.example", "lena-pass-1");
        Journey.pickLanguage(splash, "hi");
        return Journey.placed("BL01", "GE");
    }

    /** From Home's bottom bar: the practice tab opens the games list. */
    static AllGamesActivity tab(HomePageActivity home) {
        Journey.click(home, R.id.tab_practice);
        AllGamesActivity games = Journey.next(home);
        AppRun.settle(1);
        return games;
    }

    /** Taps the game's row, then the topic's row, and returns the game started. */
    static <T extends Activity> T play(AllGamesActivity games, String game) throws Exception {
        png(games, "games-list");
        Journey.tap(row(games.findViewById(R.id.gamesList), game));
        png(games, "games-topics-" + game);
        Journey.tap(row(games.findViewById(R.id.gamesDetailedList), TOPIC));
        return Journey.next(games);
    }

    /** The row of the list that shows the text, scrolled into view. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRun.settle(1);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && AppRun.texts(h.itemView).contains(text)) return h.itemView;
        }
        throw new AssertionError("no row " + text + " in " + AppRun.texts(list));
    }

    /** The topic's rows of the game in the question database: QID to {question or word, right answer}. */
    static Map<String, String[]> rows(String game) {
        Map<String, String[]> out = new LinkedHashMap<>();
        try (Cursor c = DatabaseHelper.getInstance().getReadableDatabase().rawQuery(
                "SELECT QID, question, right_answer, keyword FROM all_games WHERE game_type = ? AND vocab_group = ?", new String[]{game, TOPIC})) {
            while (c.moveToNext()) out.put(c.getString(0), new String[]{c.getString(1), c.getString(2), c.getString(3)});
        }
        return out;
    }

    /** How many rows the game has in all topics. */
    static int total(String game) {
        try (Cursor c = DatabaseHelper.getInstance().getReadableDatabase().rawQuery(
                "SELECT COUNT(*) FROM all_games WHERE game_type = ? AND vocab_group != ''", new String[]{game})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** Lets the app run until the condition holds, as a user waits for the screen. */
    static void until(String what, BooleanSupplier condition, int seconds) {
        for (int i = 0; i < seconds && !condition.getAsBoolean(); i++) AppRun.settle(1);
        assertTrue(what, condition.getAsBoolean());
    }

    static boolean tappable(View v) {
        return v != null && v.isShown() && v.isEnabled() && v.hasOnClickListeners();
    }

    /** The fragment of the type the game shows, or null. */
    static <T extends Fragment> T shown(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        return null;
    }

    /** A finger drag through the window from the view's centre to dx further right. */
    public static void drag(View v, float dx) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        View window = v.getRootView();
        long t = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int m = 1; m <= 4; m++) window.dispatchTouchEvent(MotionEvent.obtain(t, t + m * 20, MotionEvent.ACTION_MOVE, x + dx * m / 4, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    /** Writes the screen to a PNG and checks that it shows no placeholder label. */
    static void png(Activity a, String name) throws Exception {
        AppRun.writePng(a.getWindow().getDecorView(), new File("target/games/" + name + ".png"));
        assertEquals(name, java.util.List.of(), AppRun.placeholders(a.getWindow().getDecorView()));
    }

    /**
     * What a won game leaves: every question of the topic attempted, the flawless-game bonus in the
     * game coins, the game's high score, the total of game scores and the wallet.
     */
    static void stored(String game, Map<String, String[]> rows, int walletBefore, int coins) {
        StoreRetrieveDetails srd = StoreRetrieveDetails.getInstance();
        String attempted = srd.getStringCompletion("games_questions_attempted");
        for (String qid : rows.keySet()) assertTrue(qid + " in " + attempted, attempted.contains("'" + qid + "'"));
        assertEquals(coins, srd.getIntegerProgress("coins_earned_in_games", 0));
        assertEquals(coins, srd.getIntegerProgress(game + "_high_score", 0));
        assertEquals(coins, srd.getIntegerProgress("Games_score", 0));
        assertEquals(walletBefore + coins, srd.getWalletManager().getCoinBalance());
    }

    /** The games list again, after the end screen's done: the game's words are learnt and its coins shown. */
    static void shownDone(AllGamesActivity games, String game, int learnt, int total, int coins) {
        AppRun.settle(1);
        assertTrue(AppRun.texts(row(games.findViewById(R.id.gamesList), game)).contains(learnt + "/" + total));
        assertTrue(AppRun.texts(row(games.findViewById(R.id.gamesDetailedList), TOPIC)).contains(learnt + "/" + learnt + " Words"));
        assertEquals(String.valueOf(coins), ((android.widget.TextView) games.findViewById(R.id.coins_earned)).getText().toString());
    }
}
