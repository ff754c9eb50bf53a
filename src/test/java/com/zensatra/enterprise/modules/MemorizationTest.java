package com.zensatra.enterprise.modules;

import android.app.Activity;
import android.widget.TextView;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.course.CourseInfo;
import com.zensatra.enterprise.memorization.MemorizationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 11e: memorization, the third tile of GEBL03 (lessons#hotseat#mem), played to its end screen by taps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemorizationTest {

    @Test
    public void aWrongWordShowsTheReviewAndTheGameEndsWithItsScoreStored() throws Exception {
        AppRun.startServer();
        Activity game = Plan.openTile(Plan.home("BL03", 3), 3);
        assertTrue(game instanceof MemorizationActivity);
        Modules.noPlaceholders(game);
        Modules.tap(game, R.id.memorization_proceed);
        AppRun.settle(1);
        // the 20 s answer time runs from the question's arrival
        assertEquals("0 : 18", ((TextView) game.findViewById(R.id.timer_second)).getText().toString());
        Modules.noPlaceholders(game);
        AppRun.writePng(game.getWindow().getDecorView(), new File("target/screens/memorization-main.png"));

        Modules.memorize(game, "shower");
        Modules.memorize(game, "run");
        // the review shows the word missed and its hint; Next comes once the reveal has ended
        assertEquals("walk", ((TextView) game.findViewById(R.id.correct_word)).getText().toString());
        assertEquals("You do it with your feet.", ((TextView) game.findViewById(R.id.correct_word_hint)).getText().toString());
        Modules.noPlaceholders(game);
        Modules.tap(game, R.id.proceed_to_next_ques);
        Modules.memorize(game, "read");

        List<String> end = AppRun.texts(game.findViewById(R.id.content_frame));
        assertEquals("2", ((TextView) game.findViewById(R.id.memYourScore)).getText().toString());
        assertTrue(end.toString(), end.contains("After breakfast I ____ to the bus stop."));
        assertTrue(CourseInfo.getInstance().isActivityComplete("GEBL03", "mem"));
        Modules.noPlaceholders(game);
        AppRun.writePng(game.getWindow().getDecorView(), new File("target/screens/memorization-end.png"));

        Modules.tap(game, R.id.memorization_submit);
        Plan.assertDone(game, 3);
    }
}
