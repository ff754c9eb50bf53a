package com.zensatra.enterprise.modules;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.flashCard.FlashCardActivity;
import com.zensatra.enterprise.flashCard.FlashCardEndFragment;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.*;

/** Job 11a: flash cards, from the second tile of GEBL02 (lessons#flash#listen) to their end screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlashCardsTest {
    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @Test
    public void flashCardsTileShowsTheSetsWordsAndPlaysToItsEndScreen() throws Exception {
        HomePageActivity home = Journey.placedLearner("BL01", "GE");
        // what finishing the first set and the next set's lesson leaves
        StoreRetrieveDetails srd = StoreRetrieveDetails.getInstance();
        srd.storeSetCompleted("GEBL01");
        srd.storeBooleanProgress("GEBL02QE", true);
        home = Modules.reopenHome(home);
        FlashCardActivity fc = Modules.tapTile(home, Modules.lessonPlan(home), R.id.tab2);

        Modules.noPlaceholders(fc);
        Modules.tap(fc, R.id.flashCardStartFab);
        Modules.noPlaceholders(fc);
        Modules.tap(fc, R.id.start_image);
        AppRun.settle(2);
        Modules.noPlaceholders(fc);
        // the cards, one by one: each is turned over before the next
        ViewGroup pager = fc.findViewById(R.id.pager);
        assertEquals(4, pager.getChildCount());
        assertTrue(AppRun.texts(pager).containsAll(java.util.Arrays.asList("mother", "uncle", "children", "sister")));
        for (int i = 0; i < pager.getChildCount(); i++) {
            Journey.tap(shownCard(pager));
            if (i == 0) Modules.noPlaceholders(fc);
            if (i == 0) assertTrue(AppRun.texts(pager).contains("Your female parent."));
            if (i < pager.getChildCount() - 1) {
                Journey.click(fc, R.id.right_ic);
                Modules.frames(fc, 1);
            }
        }
        Modules.tap(fc, R.id.flash_card_proceed_fab);
        AppRun.settle(2);
        Modules.noPlaceholders(fc);
        // then a question for each word: the right option is tagged true
        for (int q = 0; q < 4; q++) {
            assertTrue(AppRun.texts(fc.getWindow().getDecorView()).contains("Pick the correct word"));
            for (int id : new int[]{R.id.fcOption1, R.id.fcOption2, R.id.fcOption3}) {
                View option = fc.findViewById(id);
                if (Boolean.TRUE.equals(option.getTag())) {
                    Journey.tap(option);
                    break;
                }
            }
            AppRun.settle(5);
        }

        assertTrue(fc.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FlashCardEndFragment);
        Modules.noPlaceholders(fc);
        assertTrue(srd.getBooleanProgress("GEBL02FL"));
        JsonObject record = Modules.gameRecord("GEBL02FL");
        assertEquals("FlashCard", record.get("game").getAsString());
        assertEquals(4, record.get("score").getAsInt());
        assertEquals("4", ((android.widget.TextView) fc.findViewById(R.id.levelScore)).getText().toString());
    }

    /** The card the pager shows now: the one under the pager's centre. */
    private static View shownCard(ViewGroup pager) {
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        int x = at[0] + pager.getWidth() / 2, y = at[1] + pager.getHeight() / 2;
        android.graphics.Rect seen = new android.graphics.Rect();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View card = ((ViewGroup) pager.getChildAt(i)).getChildAt(0);
            if (card.getGlobalVisibleRect(seen) && seen.contains(x, y)) return card;
        }
        throw new AssertionError("no card under the pager's centre");
    }
}
