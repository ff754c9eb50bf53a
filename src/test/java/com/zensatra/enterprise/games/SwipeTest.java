package com.zensatra.enterprise.games;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.certs.Candidate;
import com.zensatra.enterprise.game.AllGamesActivity;
import com.zensatra.enterprise.game.swipeGame.CardFragment;
import com.zensatra.enterprise.game.swipeGame.SwipeActivity;
import com.zensatra.enterprise.game.swipeGame.SwipeEndingFragment;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.blurView.BlurredDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Job 12, Swipe: word cards, swiped right when the word is of the asked kind (noun or verb), left when not. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the whole topic first, on a fresh install
public class SwipeTest {
    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @After
    public void signOut() {
        Candidate.signOut();
    }

    @Test
    public void aTopicSwipedRightToItsEndIsStoredAndShownDone() throws Exception {
        HomePageActivity home = Journey.placedLearner("BL01", "GE");
        int wallet = StoreRetrieveDetails.getInstance().getWalletManager().getCoinBalance();
        SwipeActivity game = Practice.play(Practice.tab(home), "Swipe");
        Map<String, String[]> rows = Practice.rows("swipe");

        Practice.until("the intro's tick", () -> Practice.tappable(game.findViewById(R.id.swipe_card_tick)), 15);
        Practice.png(game, "swipe-intro");
        Journey.click(game, R.id.swipe_card_tick);
        // the first game shows how to swipe, until Next
        Practice.until("the first-use page", () -> Practice.tappable(game.findViewById(R.id.next)), 5);
        Practice.png(game, "swipe-first");
        Journey.click(game, R.id.next);
        Practice.png(game, "swipe-cards");
        ViewGroup stack = Practice.shown(game, CardFragment.class).getView().findViewById(R.id.container);
        assertEquals(rows.size(), stack.getChildCount());
        // the first two cards answered by tapping the circles: right for a word of the asked kind, left for one not
        for (int card = 1; card <= 2; card++) {
            View top = stack.getChildAt(stack.getChildCount() - 1);
            String word = ((TextView) top.findViewById(R.id.content)).getText().toString();
            Journey.click(game, ofTheAskedKind(rows, word) ? R.id.imgvCircleRight : R.id.imgvCircleLeft);
            AppRun.settle(1);
            assertEquals(rows.size() - card, stack.getChildCount());
        }
        while (stack.getChildCount() > 0) {
            View top = stack.getChildAt(stack.getChildCount() - 1);
            String word = ((TextView) top.findViewById(R.id.content)).getText().toString();
            Practice.drag(top, ofTheAskedKind(rows, word) ? 400 : -400);
            AppRun.settle(1);
        }
        Practice.until("the end screen", () -> Practice.shown(game, SwipeEndingFragment.class) != null, 10);
        AppRun.settle(4);
        Practice.png(game, "swipe-end");
        assertEquals(rows.size(), ((ViewGroup) Practice.shown(game, SwipeEndingFragment.class).getView().findViewById(R.id.content_holder)).getChildCount());
        Practice.stored("swipe", rows, wallet, 5);

        Practice.until("done", () -> Practice.tappable(game.findViewById(R.id.button_image)), 5);
        Journey.click(game, R.id.button_image);
        AllGamesActivity games = Journey.next(game);
        Practice.shownDone(games, "Swipe", rows.size(), Practice.total("swipe"), 5);
    }

    @Test
    public void aWrongSwipeShowsTheRightAnswerUnderItsTitle() throws Exception {
        SwipeActivity game = Practice.play(Practice.tab(Journey.placedLearner("BL01", "GE")), "Swipe");
        Map<String, String[]> rows = Practice.rows("swipe");
        Practice.until("the intro's tick", () -> Practice.tappable(game.findViewById(R.id.swipe_card_tick)), 15);
        Journey.click(game, R.id.swipe_card_tick);
        Practice.until("the first-use page", () -> Practice.tappable(game.findViewById(R.id.next)), 5);
        Journey.click(game, R.id.next);
        ViewGroup stack = Practice.shown(game, CardFragment.class).getView().findViewById(R.id.container);
        View top = stack.getChildAt(stack.getChildCount() - 1);
        String word = ((TextView) top.findViewById(R.id.content)).getText().toString();
        boolean is = ofTheAskedKind(rows, word);
        // swiped the wrong way: the panel names the right answer under its title
        Practice.drag(top, is ? -400 : 400);
        Practice.until("the right answer's panel", () -> Practice.shown(game, BlurredDialog.class) != null, 5);
        AppRun.settle(1);
        View panel = Practice.shown(game, BlurredDialog.class).getDialog().getWindow().getDecorView();
        AppRun.fadedIn(panel);
        AppRun.writePng(panel, new File("target/games/swipe-wrong.png"));
        List<String> texts = AppRun.texts(panel);
        String right = word + (is ? " is a " : " is not a ") + SwipeActivity.verbOrNoun.toLowerCase(Locale.ENGLISH);
        assertEquals(List.of("Here is the right answer", "It is actually " + (is ? "correct" : "wrong"), right), texts.subList(0, 3));
        assertEquals(List.of(), AppRun.placeholders(panel));
    }

    /** Whether the topic's rows give the word the kind (noun or verb) that the game asks about. */
    private static boolean ofTheAskedKind(Map<String, String[]> rows, String word) {
        String kind = null;
        for (String[] row : rows.values()) if (row[2].equals(word)) kind = row[1];
        return SwipeActivity.verbOrNoun.equals(kind);
    }
}
