package com.zensatra.enterprise.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.skeleton.talk.view.MyPlanActivity;
import com.zensatra.enterprise.skeleton.talk.view.MyPlanFragment;
import com.zensatra.enterprise.skeleton.talk.view.MyProgressActivity;
import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 35: My plan and My progress from the side menu of the Talk home. */
@RunWith(RobolectricTestRunner.class)
public class MyPlanTest {
    @Test
    public void myPlanShowsTheTakenPlanAndMyProgressTheCourse() throws Exception {
        AppRun.startServer();
        // with no plan yet, My plan says so
        MyPlanActivity none = LiveClass.menu(LiveClass.verifiedTalkHome(), R.id.llMyPlan);
        List<String> noPlan = LiveClass.texts(none);
        assertTrue(noPlan.toString(), noPlan.contains("Oops") && noPlan.contains("No active plans") && !noPlan.contains("Weekends"));
        assertTrue(TalkViews.text(none.getWindow().getDecorView(), "No active plans").getGlobalVisibleRect(new android.graphics.Rect()));
        Journey.tap(none.getViewDataBinding().layoutMyPlanTitle.flBackButton);

        ZensatraTalkActivity talk = LiveClass.book(LiveClass.freeWeek(LiveClass.next(none)), 1);
        MyPlanActivity plan = LiveClass.menu(talk, R.id.llMyPlan);
        if (LiveClass.planBegun()) {
            // the free week is the one active plan, with the days it has left, and no empty state
            RecyclerView active = LiveClass.frag(plan, MyPlanFragment.class).getViewDataBinding().rvActivePlans;
            assertTrue(active.isShown());
            assertEquals(1, active.getChildCount());
            assertTrue(AppRun.texts(active).toString(), AppRun.texts(active).contains("left"));
            List<String> plans = LiveClass.texts(plan);
            assertFalse(plans.toString(), plans.contains("Oops") || plans.contains("No active plans"));
        } else {
            // a free week that begins on a later day (its start topic's) is the one upcoming plan
            RecyclerView upcoming = LiveClass.frag(plan, MyPlanFragment.class).getViewDataBinding().rvUpcomingPlans;
            assertTrue(upcoming.isShown());
            assertEquals(1, upcoming.getChildCount());
        }
        LiveClass.noPlaceholders(plan.getWindow().getDecorView());

        plan.onBackPressed();
        AppRun.settle(2);
        MyProgressActivity progress = LiveClass.menu(LiveClass.next(plan), R.id.llProgress);
        List<String> shown = LiveClass.texts(progress);
        // the course's three lessons, none done yet, the booked one scheduled
        assertTrue(shown.toString(), shown.contains("0/3 Topics") && shown.contains("Scheduled"));
        // each row names its lesson as the server holds it
        List<String> rows = AppRun.texts(progress.getViewDataBinding().rvUserProgress);
        assertTrue(rows.toString(), rows.containsAll(List.of("Introducing yourself", "Daily routines", "Talking about the past")));
        LiveClass.noPlaceholders(progress.getWindow().getDecorView());
    }
}
