package com.zensatra.enterprise.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.bottomBar.BottomBar;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 9: the road map, from Home's road map tab, jumps to another set and opens its lesson plan. */
@RunWith(RobolectricTestRunner.class)
public class RoadMapTest {

    @Test
    public void anEarlierSetOpensItsLessonPlan() throws Exception {
        AppRun.startServer();
        HomePageActivity home = Journey.placedLearner("BL03", "GE");
        ((BottomBar) home.findViewById(R.id.bottomBar)).getTabAtPosition(1).performClick();
        AppRun.settle(4);
        RecyclerView zones = home.findViewById(R.id.zoneList);
        zones.getChildAt(0).findViewById(R.id.badgeLayout).performClick();
        AppRun.settle(4);

        RecyclerView sets = home.findViewById(R.id.home_page_list);
        View myFamily = sets.getChildAt(1);
        assertTrue(AppRun.texts(myFamily).contains("My family"));
        tap(sets, myFamily);
        assertEquals("In this set: My family.", ((TextView) home.findViewById(R.id.setGuideText)).getText().toString());
        home.findViewById(R.id.submitGuideButton).performClick();
        AppRun.settle(4);

        Fragment plan = home.getSupportFragmentManager().findFragmentByTag("dailyLessonsFragment");
        assertNotNull(plan);
        assertEquals("GEBL02", plan.getArguments().getString("set_id"));
        List<String> texts = AppRun.texts(plan.getView());
        assertTrue(texts.toString(), texts.contains("Lesson: My family") && texts.contains("Family words"));
        // the lesson plan slid in over the road map
        assertEquals(View.VISIBLE, home.findViewById(R.id.video_container).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.coordinatorLayout).getVisibility());
    }

    private static void tap(RecyclerView list, View row) {
        float x = row.getLeft() + 5, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppRun.settle(3);
    }
}
