package com.zensatra.enterprise.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.lesson.ThemeActivity;
import com.zensatra.enterprise.mainPackage.ReviewActivity;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.modules.Modules;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 14: after three lessons a company with review levels gives a review level; the words missed are offered for review. */
@RunWith(RobolectricTestRunner.class)
public class ReviewSetTest {
    @Test
    public void theWordsMissedInTheLessonsMakeAReviewSet() throws Exception {
        AppRun.startServer();
        Play.device();
        HomePageActivity home = Journey.placedLearner("JOBS2026", "BL01", "GE");
        // what the three played lessons (LessonGameTest) store, each of their twelve words once answered wrong
        StoreRetrieveDetails srd = StoreRetrieveDetails.getInstance();
        for (int set = 1; set <= 3; set++) {
            String start = Constants.getCurrentTime();
            for (int q = 1; q <= 4; q++)
                srd.storeQnCompletion("GEBL0" + set + "QES0" + q + "V1MC", false, "x", start, Constants.getCurrentTime());
            srd.storeQnSetCompletion(null, "GEBL0" + set + "QE", true, 4, "plane", start, Constants.getCurrentTime());
            srd.storeSetCompleted("GEBL0" + set);
        }
        home.finish();
        home = Journey.next(Journey.openSplash());
        assertEquals("GEBA01", srd.getCurrentSetID());
        assertTrue(AppRun.texts(Modules.lessonPlan(home).getView()).contains(home.getString(R.string.review_name)));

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
