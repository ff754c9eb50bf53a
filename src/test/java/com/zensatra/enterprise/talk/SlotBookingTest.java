package com.zensatra.enterprise.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.skeleton.talk.view.SessionSlotsSelectionActivity;
import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 31: book live-class slots and cancel a booking. */
@RunWith(RobolectricTestRunner.class)
public class SlotBookingTest {
    @BeforeClass
    public static void server() throws Exception {
        TalkUser.device();
        AppRun.startServer();
    }

    @Before
    public void signIn() throws Exception {
        AppRun.startServer(); // the device's media info again: Robolectric resets it for each test
        TalkUser.signOut();
    }

    @After
    public void signOut() {
        TalkUser.signOut();
    }

    @Test
    public void bookingAnIntroSlotAndCancellingIt() throws Exception {
        // a user of its own: other tests book classes for the seed users on the shared server
        String email = "meena" + System.nanoTime() + "@demo.example";
        TalkUser.signIn(TalkUser.registered("Meena", email), "Meena", email, "9000000031");
        TalkUser.boughtPlan("P-SPOKEN-WEEKEND", "pay_T31_" + System.nanoTime());
        // the Talk home loads the courses; the course card opens the slots of a course with its first
        // class still to come (TalkCourseFragment.callSlotsPage)
        AppRun.launch(ZensatraTalkActivity.class);
        com.zensatra.enterprise.skeleton.pojo.Course spoken = null;
        for (com.zensatra.enterprise.skeleton.pojo.Course c : com.zensatra.enterprise.mainPackage.StoreRetrieveDetails.getInstance().getCourseView().getCourses()) {
            if ("Spoken English".equals(c.getName())) spoken = c;
        }
        Intent next = SessionSlotsSelectionActivity.newIntent(RuntimeEnvironment.getApplication(), true, spoken);
        FragmentActivity slots = Robolectric.buildActivity(SessionSlotsSelectionActivity.class, next).setup().get();
        AppRun.settle(3);
        View root = slots.getWindow().getDecorView();
        List<String> offered = AppRun.texts(root);
        assertTrue(offered.toString(), offered.contains("Spoken English - weekends"));
        TalkViews.tap(root, "10:00 AM");
        AppRun.settle(1);
        List<String> chosen = AppRun.texts(root);
        assertTrue(chosen.toString(), chosen.contains("1 Plurals 7f0f0010 (one)") || chosen.contains("1 slot selected"));
        ((SessionSlotsSelectionActivity) slots).getViewDataBinding().flButtonBook.performClick();
        AppRun.settle(3);
        com.zensatra.enterprise.skeleton.talk.view.SlotConfirmationDialogFragment confirmation =
                (com.zensatra.enterprise.skeleton.talk.view.SlotConfirmationDialogFragment) slots.getSupportFragmentManager().findFragmentById(com.zensatra.enterprise.R.id.flContainerLayout);
        confirmation.getViewDataBinding().tvContinue.performClick();
        AppRun.settle(1);
        Intent back = shadowOf(slots).getNextStartedActivity();
        assertEquals(ZensatraTalkActivity.class.getName(), back.getComponent().getClassName());

        // the Talk home shows the booked class, which the user cancels from its menu
        FragmentActivity home = Robolectric.buildActivity(ZensatraTalkActivity.class, back).setup().get();
        AppRun.settle(3);
        com.zensatra.enterprise.skeleton.talk.view.ScheduledLiveClassFragment booked = null;
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.zensatra.enterprise.skeleton.talk.view.ScheduledLiveClassFragment) booked = (com.zensatra.enterprise.skeleton.talk.view.ScheduledLiveClassFragment) f;
        }
        assertTrue(home.getSupportFragmentManager().getFragments().toString(), booked != null);
        List<String> card = AppRun.texts(booked.getView());
        assertTrue(card.toString(), card.contains("10:00 AM"));
        booked.getViewDataBinding().viewOptions.performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        AppRun.settle(2);
        assertEquals(View.GONE, booked.getViewDataBinding().clSchedule.getVisibility());

        // a fresh Talk home lists no booked class any more
        FragmentActivity again = AppRun.launch(ZensatraTalkActivity.class).get();
        for (androidx.fragment.app.Fragment f : again.getSupportFragmentManager().getFragments()) {
            assertTrue(!(f instanceof com.zensatra.enterprise.skeleton.talk.view.ScheduledLiveClassFragment));
        }
    }

    /** After the first booking on a free plan, the page explaining the booked classes is shown once. */
    @Test
    public void bookingOnAFreePlanShowsTheBookedClassesPage() throws Exception {
        TalkUser.signIn("U1003", "Kiran", "kiran@demo.example", "9000000003");
        TalkUser.tookFreePlan("P-SPOKEN-FREE", "1");
        AppRun.launch(ZensatraTalkActivity.class);
        com.zensatra.enterprise.skeleton.pojo.Course spoken = null;
        for (com.zensatra.enterprise.skeleton.pojo.Course c : com.zensatra.enterprise.mainPackage.StoreRetrieveDetails.getInstance().getCourseView().getCourses()) {
            if ("Spoken English".equals(c.getName())) spoken = c;
        }
        Intent next = SessionSlotsSelectionActivity.newIntent(RuntimeEnvironment.getApplication(), false, spoken);
        FragmentActivity slots = Robolectric.buildActivity(SessionSlotsSelectionActivity.class, next).setup().get();
        AppRun.settle(3);
        View root = slots.getWindow().getDecorView();
        TalkViews.tap(root, "11:00 AM");
        AppRun.settle(1);
        ((SessionSlotsSelectionActivity) slots).getViewDataBinding().flButtonBook.performClick();
        AppRun.settle(3);
        com.zensatra.enterprise.skeleton.talk.view.SlotConfirmationDialogFragment confirmation =
                (com.zensatra.enterprise.skeleton.talk.view.SlotConfirmationDialogFragment) slots.getSupportFragmentManager().findFragmentById(com.zensatra.enterprise.R.id.flContainerLayout);
        confirmation.getViewDataBinding().tvContinue.performClick();
        AppRun.settle(2);
        assertTrue(slots.getSupportFragmentManager().findFragmentById(com.zensatra.enterprise.R.id.fl_holder_once_for_all)
                instanceof com.zensatra.enterprise.skeleton.talk.view.SlotsBookedVideoShowingFragment);
        assertEquals(View.VISIBLE, slots.findViewById(com.zensatra.enterprise.R.id.fl_holder_once_for_all).getVisibility());
    }
}
