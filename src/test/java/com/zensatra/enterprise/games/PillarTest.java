package com.zensatra.enterprise.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.certs.Candidate;
import com.zensatra.enterprise.game.AllGamesActivity;
import com.zensatra.enterprise.game.pillarGame.PillarEndFragment;
import com.zensatra.enterprise.game.pillarGame.PillarGameMainActivity;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.TTSManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Job 12, Pillar: a spoken sentence with a gap, two words rising under the pillars; the right one jumps the avatar on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the whole topic first, on a fresh install
public class PillarTest {
    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @After
    public void signOut() {
        Candidate.signOut();
        TTSManager.clearInstance(); // the next test's game reads out through a speech engine of its own
    }

    @Test
    public void aTopicPlayedRightToItsEndIsStoredAndShownDone() throws Exception {
        HomePageActivity home = Journey.placedLearner("BL01", "GE");
        int wallet = StoreRetrieveDetails.getInstance().getWalletManager().getCoinBalance();
        PillarGameMainActivity game = Practice.play(Practice.tab(home), "Pillar");
        Map<String, String[]> rows = Practice.rows("pillar");

        Practice.until("the intro's arrow", () -> Practice.tappable(game.findViewById(R.id.back)), 10);
        Practice.png(game, "pillar-intro");
        Journey.click(game, R.id.back);
        answerAll(game, rows, false);
        Practice.png(game, "pillar-end");
        Practice.stored("pillar", rows, wallet, 5);

        Practice.until("done", () -> Practice.tappable(game.findViewById(R.id.ending_fragment_done)), 5);
        Journey.click(game, R.id.ending_fragment_done);
        AllGamesActivity games = Journey.next(game);
        Practice.shownDone(games, "Pillar", rows.size(), Practice.total("pillar"), 5);
    }

    @Test
    public void aWrongAnswerIsCorrectedWithTheRightWordOnTheEndPage() throws Exception {
        PillarGameMainActivity game = pastIntro();
        Map<String, String[]> rows = Practice.rows("pillar");
        // one question answered with the wrong word: the end page fills its gap with the right one
        String corrected = answerAll(game, rows, true);
        assertTrue(corrected, AppRun.texts(Practice.shown(game, PillarEndFragment.class).getView()).contains(corrected));
    }

    @Test
    public void theEndPageOfALostGameListsEveryAnsweredWord() throws Exception {
        PillarGameMainActivity game = pastIntro();
        int wallet = StoreRetrieveDetails.getInstance().getWalletManager().getCoinBalance();
        Map<String, String[]> rows = Practice.rows("pillar");
        // each question answered with the wrong word until the lives run out: fewer rows than the end page has room for
        List<String> answered = new ArrayList<>();
        while (true) {
            Practice.until("a question or the end page", () -> Practice.shown(game, PillarEndFragment.class) != null
                    || Practice.tappable(game.findViewById(R.id.option1)) && game.findViewById(R.id.option1Parent).getTranslationY() == 0, 15);
            if (Practice.shown(game, PillarEndFragment.class) != null) break;
            TextView option1 = game.findViewById(R.id.option1), option2 = game.findViewById(R.id.option2);
            TextView right = isRight(rows, option1) ? option1 : option2;
            for (String[] row : rows.values()) if (row[1].equalsIgnoreCase(right.getText().toString())) answered.add(row[2]);
            Journey.tap(right == option1 ? option2 : option1);
        }
        AppRun.settle(4);
        // every answered word has its row on the end page, none laid out without a height
        View end = Practice.shown(game, PillarEndFragment.class).getView();
        for (String word : answered) assertTrue(word + " in " + AppRun.texts(end), hasHeight(end, word));
        // a game lost with no life left earns no bonus
        assertEquals(wallet, StoreRetrieveDetails.getInstance().getWalletManager().getCoinBalance());
    }

    /** A placed learner's Pillar game from Home's practice tab, past its intro's arrow. */
    private static PillarGameMainActivity pastIntro() throws Exception {
        PillarGameMainActivity game = Practice.play(Practice.tab(Journey.placedLearner("BL01", "GE")), "Pillar");
        Practice.until("the intro's arrow", () -> Practice.tappable(game.findViewById(R.id.back)), 10);
        Journey.click(game, R.id.back);
        return game;
    }

    /**
     * Answers every question through the window until the end page shows; with oneWrong, one is answered with
     * the wrong word (the first whose right word is the first option, else the last) and its sentence with
     * the right word is returned, in brackets as the end page corrects it.
     */
    private static String answerAll(PillarGameMainActivity game, Map<String, String[]> rows, boolean oneWrong) throws Exception {
        String answered = "", corrected = null;
        int[] uncoloured = null;
        int untapped = 0;
        for (int q = 0; q < rows.size(); q++) {
            final String last = answered;
            // the options of the next question have come up under the pillars
            Practice.until("question " + q, () -> Practice.tappable(game.findViewById(R.id.option1))
                    && game.findViewById(R.id.option1Parent).getTranslationY() == 0
                    && !((TextView) game.findViewById(R.id.option1)).getText().toString().equals(last), 10);
            if (q == 0) Practice.png(game, "pillar-q");
            TextView option1 = game.findViewById(R.id.option1), option2 = game.findViewById(R.id.option2);
            if (q == 0) {
                // the options, the progress and the lives are in the window, with nothing to scroll
                for (int id : new int[]{R.id.option1, R.id.option2, R.id.top_progress, R.id.tvProgress, R.id.total_progress, R.id.tvLivesLeft})
                    assertTrue(game.getResources().getResourceEntryName(id), inWindow(game.findViewById(id)));
                uncoloured = new int[]{colourAt(option1), colourAt(option2)};
            }
            // the option not tapped last time shows no answer's colour before this one is tapped
            if (q == 1) assertEquals("option" + (untapped + 1), uncoloured[untapped], colourAt(untapped == 0 ? option1 : option2));
            TextView right = isRight(rows, option1) ? option1 : option2;
            // the question is read out
            assertTrue(sentenceOf(rows, right.getText().toString()), ShadowTextToSpeech.getLastTextToSpeechInstance() != null
                    && sentenceOf(rows, right.getText().toString()).equals(org.robolectric.Shadows.shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText()));
            answered = option1.getText().toString();
            boolean wrong = oneWrong && corrected == null && (right == option1 || q == rows.size() - 1);
            if (wrong) corrected = "(" + sentenceOf(rows, right.getText().toString()).replace("_", right.getText().toString()) + ")";
            TextView tapped = wrong ? (right == option1 ? option2 : option1) : right;
            untapped = tapped == option1 ? 1 : 0;
            Journey.tap(tapped);
        }
        Practice.until("the end screen", () -> Practice.shown(game, PillarEndFragment.class) != null, 10);
        AppRun.settle(4);
        return corrected;
    }

    /** Whether a shown text of the view reads the word, with a height, as have all the groups it lies in. */
    private static boolean hasHeight(View v, String word) {
        if (v.getVisibility() != View.VISIBLE || v.getHeight() == 0) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equalsIgnoreCase(word)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (hasHeight(((ViewGroup) v).getChildAt(i), word)) return true;
        return false;
    }

    private static boolean inWindow(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View window = v.getRootView();
        return v.isShown() && at[0] >= 0 && at[1] >= 0 && at[0] + v.getWidth() <= window.getWidth() && at[1] + v.getHeight() <= window.getHeight();
    }

    /** The colour the screen shows just inside the option's corner, beside its word. */
    private static int colourAt(View option) {
        View window = option.getRootView();
        Bitmap shot = AppRun.drawn(window);
        int[] at = new int[2];
        option.getLocationInWindow(at);
        return shot.getPixel(at[0] + 2, at[1] + 2);
    }

    private static boolean isRight(Map<String, String[]> rows, TextView option) {
        for (String[] row : rows.values()) if (row[1].equalsIgnoreCase(option.getText().toString())) return true;
        return false;
    }

    private static String sentenceOf(Map<String, String[]> rows, String answer) {
        for (String[] row : rows.values()) if (row[1].equalsIgnoreCase(answer)) return row[0];
        return null;
    }
}
