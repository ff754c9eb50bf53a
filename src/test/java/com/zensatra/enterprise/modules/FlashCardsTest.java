package com.zensatra.enterprise.modules;

import com.google.gson.JsonObject;
import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.flashCard.FlashCardActivity;
import com.zensatra.enterprise.flashCard.FlashCardEndFragment;
import com.zensatra.enterprise.game.GameModel;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

/** Job 11a: flash cards, from the second tile of GEBL02 (lessons#flash#listen) to their end screen and back to Home. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlashCardsTest {
    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @Test
    public void flashCardsTileShowsTheSetsWordsAndPlaysToItsEndScreen() throws Exception {
        // GEBL02's lesson played first, as the tile comes after it
        FlashCardActivity fc = Plan.openTile(Plan.home("BL02", 2), 2);
        // the set's words, shown one card each in this order, the first card's meaning on its back
        List<String> words = new ArrayList<>();
        for (GameModel word : fc.questionSet) words.add(word.getKeyword());
        assertEquals(List.of("mother", "uncle", "children", "sister"), words);
        assertEquals("Your female parent.", fc.questionSet.get(0).getDefinition());
        Modules.flashCards(fc);

        assertTrue(fc.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FlashCardEndFragment);
        Modules.noPlaceholders(fc);
        assertTrue(StoreRetrieveDetails.getInstance().getBooleanProgress("GEBL02FL"));
        JsonObject record = Modules.gameRecord("GEBL02FL");
        assertEquals("FlashCard", record.get("game").getAsString());
        assertEquals(4, record.get("score").getAsInt());
        assertEquals("4", ((android.widget.TextView) fc.findViewById(R.id.levelScore)).getText().toString());
        Modules.tap(fc, R.id.fcContinueLayout);
        AppRun.settle(2);
        Plan.assertDone(fc, 2);
    }
}
