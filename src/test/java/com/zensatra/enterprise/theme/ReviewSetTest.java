package com.zensatra.enterprise.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.mainPackage.ReviewActivity;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.modules.Modules;
import com.zensatra.enterprise.modules.Plan;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 14: after three lessons a company with review levels gives a review level; the words missed are offered for review. */
@RunWith(RobolectricTestRunner.class)
public class ReviewSetTest {
    @Test
    public void theWordsMissedInTheLessonsMakeAReviewSet() throws Exception {
        AppRun.startServer();
        HomePageActivity home = Plan.firstReviewSet();
        StoreRetrieveDetails srd = StoreRetrieveDetails.getInstance();
        assertEquals("GEBA01", srd.getCurrentSetID());
        assertTrue(AppRun.texts(Modules.lessonPlan(home).getView()).contains(home.getString(R.string.review_name)));
        // its lesson asks the adaptive twins of GEBL01-03's questions in turn: the words missed three
        // at a time, each try ends when the lesson's three lives are gone; the last try misses one
        // more and is played to its end
        List<String> sentences = Play.sentences("GEBL0[1-3]QEA*");
        for (int[] missed : new int[][]{{0, 3}, {3, 6}, {6, 9}, {9, 10}}) {
            ThemeActivity lesson = Play.openLesson(home);
            int asked = missed[1] - missed[0] == 3 ? missed[1] : sentences.size();
            for (int q = 0; q < asked; q++) Play.answer(lesson, q < missed[0] || q >= missed[1], sentences.get(q));
            home = Play.backHome(lesson);
        }
        assertEquals("GEBA01", srd.getCurrentSetID());

        // the review card's screen (PracticeFragment starts it with no extras)
        ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class, new Intent(home, ReviewActivity.class)).setup().get();
        AppRun.settle(4);
        ListView sets = review.findViewById(android.R.id.list);
        assertEquals(1, sets.getAdapter().getCount());
        assertTrue(AppRun.texts(sets).contains("Review for Set 1"));
        Journey.tap(sets.getChildAt(0));
        Intent set = shadowOf(review).getNextStartedActivity();
        assertEquals(ThemeActivity.class.getName(), set.getComponent().getClassName());
        assertEquals("RV0001", set.getStringExtra("set_id"));
        assertEquals("Review", set.getStringExtra("type"));
        assertEquals("name, meet, friend, hello", set.getStringExtra("lessonKeywords"));
        assertEquals(1, srd.getIntegerProgress("ReviewNum", 0));
        assertTrue(review.isFinishing());
    }
}
