package com.zensatra.enterprise.lessons;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.account.ReminderTest;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: today's lesson plan, from Home's first tab: the level guide, then the set's module tiles. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LessonPlanTest {

    @Test
    public void theGuideLeadsToTheDaysModulesOfWhichOnlyTheFirstOpens() throws Exception {
        AppRun.startServer();
        HomePageActivity home = Journey.placedLearner("BL01", "GE");
        View screen = home.getWindow().getDecorView();
        assertTrue(AppRun.texts(screen).contains("In this set: Hello and welcome."));
        assertEquals(List.of(), AppRun.placeholders(screen));
        Journey.click(home, R.id.setGuideButton);
        Fragment daily = home.getSupportFragmentManager().findFragmentByTag("dailyLessonsFragment");
        assertNotNull(daily);
        List<String> texts = AppRun.texts(daily.getView());
        // GEBL01's activities: lessons#read#convo, named from the question database
        assertTrue(texts.toString(), texts.contains("Lesson: Hello and welcome"));
        assertTrue(texts.toString(), texts.contains("A new student"));
        assertTrue(texts.toString(), texts.contains("Meeting a new classmate"));
        assertEquals(List.of(), AppRun.placeholders(screen));

        // left by its back arrow, the plan's container goes, so Back on Home asks to quit
        Journey.tap(daily.getView().findViewById(R.id.level_back_button));
        AppRun.settle(2);
        assertEquals(View.INVISIBLE, home.findViewById(R.id.videoContainer).getVisibility());
        Journey.back(home);
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(quit.isShowing());
        assertTrue(AppRun.texts(quit.getWindow().getDecorView()).contains("Do you want to quit?"));
        ReminderTest.buttonsFit(quit);
        AppRun.writePng(quit.getWindow().getDecorView(), new File("target/screens/quit-set-reminder.png"));
        // Back on the dialog cancels it; Home stays, and the plan opens again on the screen (its tiles tapped below)
        Journey.back(quit);
        assertFalse(quit.isShowing());
        assertFalse(home.isFinishing());
        Journey.click(home, R.id.setGuideButton);
        daily = home.getSupportFragmentManager().findFragmentByTag("dailyLessonsFragment");
        assertTrue(daily.getView().isShown());
        assertTrue(AppRun.texts(daily.getView()).contains("Lesson: Hello and welcome"));

        // (the placement that the splash started before the learner was placed is no longer pending)
        while (shadowOf(home).getNextStartedActivity() != null) ;
        // the conversation waits for the reading before it
        Journey.tap(daily.getView().findViewById(R.id.tab3));
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("Complete lessons first: Comprehension", ShadowToast.getTextOfLatestToast());

        Journey.tap(daily.getView().findViewById(R.id.tab1));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ThemeActivity.class.getName(), started.getComponent().getClassName());
    }
}
