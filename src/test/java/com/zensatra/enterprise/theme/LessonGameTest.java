package com.zensatra.enterprise.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.lesson.themes.CarPlane.GameOverFragment;
import com.zensatra.enterprise.modules.Modules;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;


/** Job 10: a lesson tile played by taps through the plane game to its result, and Home showing it done. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LessonGameTest {
    @Test
    public void aLessonPlayedToTheEndIsStoredAndShownDone() throws Exception {
        AppRun.startServer();
        HomePageActivity home = Journey.placedLearner("BL01", "GE");
        Fragment daily = Modules.lessonPlan(home);
        // the tile's state: 0 to play, 1 done
        assertEquals(0, daily.getView().findViewById(R.id.tab1).getTag(R.id.MODULE_STATUS));
        ThemeActivity lesson = Play.openLesson(home);
        assertTrue(AppRun.texts(Play.question(lesson)).contains("My name is Anna and I ____ from Spain."));
        assertEquals(java.util.List.of(), AppRun.placeholders(lesson.getWindow().getDecorView()));
        for (int i = 0; i < 4; i++) Play.choose(lesson, true);
        AppRun.settle(6);
        Fragment result = Play.result(lesson);
        assertTrue(String.valueOf(result), result instanceof GameOverFragment);
        assertTrue(AppRun.texts(result.getView()).contains(lesson.getString(R.string.well_done)));
        assertEquals(java.util.List.of(), AppRun.placeholders(lesson.getWindow().getDecorView()));

        HomePageActivity again = Play.backHome(lesson);
        assertEquals(1, Modules.lessonPlan(again).getView().findViewById(R.id.tab1).getTag(R.id.MODULE_STATUS));
    }
}
