package com.zensatra.enterprise.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.lesson.themes.CarPlane.GameOverFragment;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** Job 10: a lesson tile played through the plane game to its result, and Home showing it done. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LessonGameTest {
    static Fragment daily(HomePageActivity home) {
        home.findViewById(R.id.setGuideButton).performClick();
        AppRun.settle(3);
        Fragment daily = home.getSupportFragmentManager().findFragmentByTag("dailyLessonsFragment");
        assertNotNull(daily);
        return daily;
    }

    @Test
    public void aLessonPlayedToTheEndIsStoredAndShownDone() throws Exception {
        AppRun.startServer();
        Play.device();
        HomePageActivity home = Journey.placedLearner("BL01", "GE");
        Fragment daily = daily(home);
        // the tile's state: 0 to play, 1 done
        assertEquals(0, daily.getView().findViewById(R.id.tab1).getTag(R.id.MODULE_STATUS));
        daily.getView().findViewById(R.id.tab1).performClick();
        AppRun.settle(1);

        ThemeActivity lesson = Journey.next(home);
        Play.throughTheGuide(lesson);
        assertTrue(AppRun.texts(Play.question(lesson)).contains("My name is Anna and I ____ from Spain."));
        AppRun.writePng(lesson.getWindow().getDecorView(), new File("target/png/lesson-game.png"));
        for (int i = 0; i < 4; i++) Play.choose(lesson, true);
        AppRun.settle(6);
        Fragment result = lesson.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(String.valueOf(result), result instanceof GameOverFragment);
        assertTrue(AppRun.texts(result.getView()).contains(lesson.getString(R.string.well_done)));
        AppRun.writePng(lesson.getWindow().getDecorView(), new File("target/png/game-over.png"));

        lesson.findViewById(R.id.btn_next).performClick();
        AppRun.settle(3);
        HomePageActivity again = Journey.next(lesson);
        assertEquals(1, daily(again).getView().findViewById(R.id.tab1).getTag(R.id.MODULE_STATUS));
    }
}
