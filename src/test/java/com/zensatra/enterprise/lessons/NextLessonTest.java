package com.zensatra.enterprise.lessons;

import android.view.View;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.home.Lesson;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;

/** Job 8: a finished set's lesson plan offers the next set, and its button moves the learner there. */
@RunWith(RobolectricTestRunner.class)
public class NextLessonTest {

    @Test
    public void aFinishedSetsNextLessonButtonOpensTheNextSet() throws Exception {
        AppRun.startServer();
        HomePageActivity home = Journey.placedLearner("BL01", "GE");
        // the set's three modules played to their ends, the last one returning Home to the lesson plan
        Lesson.finished(home, "GEBL01", 40, Map.of("reading", new int[]{5, 4}));
        Lesson.readingAndConversationFinished("GEBL01");
        home = Lesson.backHome(home, "GEBL01");
        // the button comes once Home's loading page has gone and the set's end is shown; it would
        // open the next set by itself after a five-second countdown
        AppRun.settle(2);
        View next = home.findViewById(R.id.next_lesson_unlocked_button);
        assertTrue(AppRun.texts(next).toString(), AppRun.texts(next).contains("My family"));
        assertEquals(List.of(), AppRun.placeholders(home.getWindow().getDecorView()));

        Journey.tap(next);
        assertTrue(home.isFinishing());
        HomePageActivity again = Journey.next(home);
        assertEquals("GEBL02", StoreRetrieveDetails.getInstance().getCurrentSetID());
        assertTrue(AppRun.texts(again.getWindow().getDecorView()).contains("In this set: My family."));
    }
}
