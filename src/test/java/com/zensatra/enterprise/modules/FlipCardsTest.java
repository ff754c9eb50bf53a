package com.zensatra.enterprise.modules;

import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.game.GameModel;
import com.zensatra.enterprise.interview.flip.FlipActivity;
import com.zensatra.enterprise.interview.flip.FlipEndFragment;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.supportClasses.ExpandableTextLayoutView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import static org.junit.Assert.*;

/**
 * Job 11f: interview flip cards, the first tile of INIL01 (int#rec#lessons) for a learner of the
 * company with the interview course (JOBS2026), played to the end screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlipCardsTest {
    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @Test
    public void flipTileAsksEachQuestionWithTwoAnswersToItsEndScreen() throws Exception {
        HomePageActivity home = Journey.placedLearner("JOBS2026", "BL01", "IN");
        FlipActivity flip = Modules.tapTile(home, Modules.lessonPlan(home), R.id.tab1);
        List<GameModel> questions = GameModel.interviewGameModel("INIL01IT");
        assertEquals(3, questions.size());

        Modules.noPlaceholders(flip);
        Modules.tap(flip, R.id.flipProceed);
        if (flip.findViewById(R.id.flipProceed) != null) Modules.tap(flip, R.id.flipProceed);
        Modules.noPlaceholders(flip);
        for (GameModel question : questions) {
            assertTrue(AppRun.texts(flip.getWindow().getDecorView()).contains(question.getQuestion()));
            // the user picks the better answer of the two
            for (int id : new int[]{R.id.flip_option1_container, R.id.flip_option2_container}) {
                ViewGroup option = flip.findViewById(id);
                if (((ExpandableTextLayoutView) option.getChildAt(0)).getLayoutText().equals(question.getCorrectOption())) {
                    Journey.tap(option);
                }
            }
            Modules.tap(flip, R.id.flip_submit_layout);
            Modules.noPlaceholders(flip);
            assertTrue(AppRun.texts(flip.getWindow().getDecorView()).contains(question.getCorrectReview()));
            Modules.tap(flip, R.id.flip_layout_forward_next);
            AppRun.settle(1);
        }

        assertTrue(flip.getSupportFragmentManager().findFragmentById(R.id.question_answer_container) instanceof FlipEndFragment);
        Modules.noPlaceholders(flip);
        assertTrue(AppRun.texts(flip.getWindow().getDecorView()).contains(questions.get(2).getCorrectOption()));
        assertTrue(StoreRetrieveDetails.getInstance().getBooleanProgress("INIL01IT"));
        JsonObject record = Modules.gameRecord("INIL01IT");
        assertEquals("Flip", record.get("game").getAsString());
        assertTrue(record.get("score").getAsInt() > 0);
    }
}
