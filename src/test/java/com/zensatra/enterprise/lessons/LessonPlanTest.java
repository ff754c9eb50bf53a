package com.zensatra.enterprise.lessons;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: today's lesson plan (home tab 0: level guide, then the set's module tiles). */
@RunWith(RobolectricTestRunner.class)
public class LessonPlanTest {
    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @Before
    public void learner() throws Exception {
        AppRun.startServer(); // media info again: Robolectric resets it between tests
        Learner.signInPlaced("BL01", "GE");
    }

    @After
    public void out() {
        Learner.signOut();
    }

    private static HomePageActivity home() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class).putExtra("set_id", "GEBL01");
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, intent).setup().get();
        AppRun.settle(3);
        return home;
    }

    private static Fragment openDay(HomePageActivity home) {
        assertTrue(AppRun.texts(home.getWindow().getDecorView()).contains("In this set: Hello and welcome."));
        home.findViewById(R.id.setGuideButton).performClick();
        AppRun.settle(3);
        Fragment daily = home.getSupportFragmentManager().findFragmentByTag("dailyLessonsFragment");
        assertNotNull(daily);
        return daily;
    }

    @Test
    public void levelGuideLeadsToTheDaysModulesAndTheFirstOpensTheLesson() {
        HomePageActivity home = home();
        Fragment daily = openDay(home);
        List<String> texts = AppRun.texts(daily.getView());
        // GEBL01's activities: lessons#read#convo, named from the question database
        assertTrue(texts.toString(), texts.contains("Lesson: Hello and welcome"));
        assertTrue(texts.toString(), texts.contains("A new student"));
        assertTrue(texts.toString(), texts.contains("Meeting a new classmate"));

        daily.getView().findViewById(R.id.tab1).performClick();
        AppRun.settle(1);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ThemeActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aModuleAfterAnUnfinishedOneStaysLocked() {
        HomePageActivity home = home();
        Fragment daily = openDay(home);
        daily.getView().findViewById(R.id.tab3).performClick();
        AppRun.settle(1);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
