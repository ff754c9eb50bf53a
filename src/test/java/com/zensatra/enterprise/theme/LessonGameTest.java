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


/** Job 10: a lesson tile played by taps through the plane game to its result, and Home showing it done. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LessonGameTest {
    static Fragment daily(HomePageActivity home) {
        // once Home's loading page has gone
        for (int i = 0; i < 10 && home.getSupportFragmentManager().findFragmentById(R.id.loading_place) != null; i++) AppRun.settle(1);
        Journey.click(home, R.id.setGuideButton);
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
        Journey.tap(daily.getView().findViewById(R.id.tab1));

        ThemeActivity lesson = Journey.next(home);
        Play.throughTheGuide(lesson);
        assertTrue(AppRun.texts(Play.question(lesson)).contains("My name is Anna and I ____ from Spain."));
        assertEquals(java.util.List.of(), AppRun.placeholders(lesson.getWindow().getDecorView()));
        for (int i = 0; i < 4; i++) Play.choose(lesson, true);
        AppRun.settle(6);
        Fragment result = lesson.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(String.valueOf(result), result instanceof GameOverFragment);
        assertTrue(AppRun.texts(result.getView()).contains(lesson.getString(R.string.well_done)));
        assertEquals(java.util.List.of(), AppRun.placeholders(lesson.getWindow().getDecorView()));

        Journey.click(lesson, R.id.btn_next);
        HomePageActivity again = Journey.next(lesson);
        assertEquals(1, daily(again).getView().findViewById(R.id.tab1).getTag(R.id.MODULE_STATUS));
    }
}
