package com.zensatra.enterprise.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 9: the road map, from Home's road map tab, holds the learner's own set and jumps to another. */
@RunWith(RobolectricTestRunner.class)
public class RoadMapTest {

    /** The row of the road map's list showing the set's title. */
    private static View row(HomePageActivity home, String title) {
        ViewGroup sets = home.findViewById(R.id.home_page_list);
        for (int i = 0; i < sets.getChildCount(); i++) {
            if (AppRun.texts(sets.getChildAt(i)).contains(title)) return sets.getChildAt(i);
        }
        throw new AssertionError("no row for " + title + " in " + AppRun.texts(sets));
    }

    @Test
    public void aLearnerPlacedAtEL01FindsTheirSetAndJumpsToAnother() throws Exception {
        AppRun.startServer();
        HomePageActivity home = Journey.placedLearner("EL01", "GE");
        Journey.tap(home.getViewDataBinding().bottomBar.getTabAtPosition(1));
        View root = home.findViewById(R.id.fragmentContainerLayout);
        Journey.click(home, R.id.getStartedButton);

        // the second zone holds the learner's set
        ViewGroup zones = home.findViewById(R.id.zoneList);
        assertEquals(2, zones.getChildCount());
        assertTrue(AppRun.texts(zones.getChildAt(1)).toString(), AppRun.texts(zones.getChildAt(1)).contains("You are here"));
        assertEquals(List.of(), AppRun.placeholders(root));
        Journey.tap(zones.getChildAt(1).findViewById(R.id.badgeLayout));
        // the zone's sets load behind a loading page, which then goes
        AppRun.settle(3);

        // the learner's set, with a locked one after it
        View mine = row(home, "At the shops");
        assertEquals("5", ((TextView) mine.findViewById(R.id.score)).getText().toString());
        assertEquals(List.of(), AppRun.placeholders(root));
        Journey.tap(row(home, "Last weekend"));
        assertEquals("You have not unlocked this level", ShadowToast.getTextOfLatestToast());

        // an earlier set opens its guide, and from it its lesson plan
        Journey.tap(row(home, "Food and drink"));
        assertEquals("In this set: Food and drink.", ((TextView) home.findViewById(R.id.setGuideText)).getText().toString());
        String level = ((TextView) home.findViewById(R.id.setGuideLevelNumber)).getText().toString();
        assertEquals(List.of(), AppRun.placeholders(root));
        Journey.click(home, R.id.submitGuideButton);
        AppRun.settle(2);
        Fragment plan = home.getSupportFragmentManager().findFragmentByTag("dailyLessonsFragment");
        assertNotNull(plan);
        assertEquals("GEBL04", plan.getArguments().getString("set_id"));
        // the guide names the level as the lesson plan does
        assertEquals(((TextView) plan.getView().findViewById(R.id.level_text)).getText().toString(), level);
        assertEquals(View.VISIBLE, home.findViewById(R.id.video_container).getVisibility());
        // left by its back arrow, the plan hides the container it was put in, so Back is the road map's again
        Journey.tap(plan.getView().findViewById(R.id.level_back_button));
        AppRun.settle(2);
        assertEquals(View.INVISIBLE, home.findViewById(R.id.video_container).getVisibility());
    }
}
