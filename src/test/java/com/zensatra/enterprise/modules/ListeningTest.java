package com.zensatra.enterprise.modules;

import android.app.Activity;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.comprehension.ComprehensionActivity;
import com.zensatra.enterprise.course.CourseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 11d: listening comprehension, the third tile of GEBL02 (lessons#flash#listen): the story is heard, not shown. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListeningTest {
    private static final String STORY = "Hi, I am Sam. I have a big family. My mother is a doctor and my father is a cook. I have two sisters, Mia and Jo. Mia has a small dog. My uncle lives with us too. He has a red car.";

    @Test
    public void theStoryIsSpokenAndItsQuestionsAnswered() throws Exception {
        AppRun.startServer();
        Activity comp = Plan.openTile(Plan.home("BL02", 3), 3);
        assertTrue(comp instanceof ComprehensionActivity);
        AppRun.settle(6); // the intro
        Modules.noPlaceholders(comp);
        ComprehensionTest.tap(comp, R.id.compreFabBegin);
        Modules.noPlaceholders(comp);
        assertTrue(ComprehensionTest.texts(comp).contains("Sam's family"));
        assertFalse(ComprehensionTest.texts(comp).contains(STORY));
        ComprehensionTest.tap(comp, R.id.clpsd_size_lft_circle_icon);
        assertEquals(STORY, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        Modules.noPlaceholders(comp);
        AppRun.writePng(comp.getWindow().getDecorView(), new File("target/screens/listening-main.png"));

        ComprehensionTest.tap(comp, R.id.compreFabSwitch);
        Modules.answer(comp, "What does Sam's mother do?", "She is a doctor");
        Modules.answer(comp, "Sam has two sisters.", "TRUE");
        Modules.answer(comp, "Who has a red car?", "His uncle");

        assertTrue(ComprehensionTest.texts(comp).toString(), ComprehensionTest.texts(comp).contains("Congratulations!"));
        assertTrue(CourseInfo.getInstance().isActivityComplete("GEBL02", "listen"));
        Modules.noPlaceholders(comp);
        AppRun.writePng(comp.getWindow().getDecorView(), new File("target/screens/listening-end.png"));
        ComprehensionTest.tap(comp, R.id.imgv_submit_end);
        Plan.assertDone(comp, 3);
    }
}
