package com.zensatra.enterprise.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.skeleton.talk.view.ScheduledLiveClassFragment;
import com.zensatra.enterprise.skeleton.talk.view.SessionSlotsSelectionActivity;
import com.zensatra.enterprise.skeleton.talk.view.ZensatraTalkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Job 31: book live-class slots on a plan and cancel a booking. */
@RunWith(RobolectricTestRunner.class)
public class SlotBookingTest {
    @Test
    public void twoSlotsAreBookedAndOneIsCancelled() throws Exception {
        AppRun.startServer();
        SessionSlotsSelectionActivity slots = LiveClass.freeWeek(LiveClass.verifiedTalkHome());
        assertTrue(LiveClass.texts(slots).contains("Spoken English - Free week"));
        // Book is offered once a slot is chosen
        assertFalse(slots.getViewDataBinding().llContinueLayout.isShown());
        LiveClass.noPlaceholders(slots.getWindow().getDecorView());
        // the two classes after the soonest; a third pick is more than the plan's two classes left
        List<View> tiles = LiveClass.slotTiles(slots);
        Journey.tap(tiles.get(1));
        Journey.tap(tiles.get(2));
        Journey.tap(tiles.get(0));
        assertEquals(slots.getString(R.string.maxslot_limit), ShadowToast.getTextOfLatestToast());
        ZensatraTalkActivity talk = LiveClass.book(slots);
        List<ScheduledLiveClassFragment> booked = classes(talk);
        assertEquals(2, booked.size());
        assertTrue(AppRun.texts(booked.get(0).getView()).contains("11:00 AM"));
        LiveClass.noPlaceholders(talk.getWindow().getDecorView());

        // the class card's menu cancels the booking
        Journey.tap(booked.get(0).getViewDataBinding().viewOptions);
        ListView menu = ReflectionHelpers.callInstanceMethod(ShadowPopupMenu.getLatestPopupMenu(), "getMenuListView");
        Journey.tap(menu.getChildAt(0));
        assertEquals(View.GONE, booked.get(0).getViewDataBinding().clSchedule.getVisibility());
        // the Talk home opened again ("Join now" in the side menu) shows the other class only
        assertEquals(1, classes(LiveClass.menu(talk, R.id.tvJoinNow)).size());
    }

    private static List<ScheduledLiveClassFragment> classes(FragmentActivity talk) {
        List<ScheduledLiveClassFragment> out = new ArrayList<>();
        for (Fragment f : talk.getSupportFragmentManager().getFragments()) {
            if (f instanceof ScheduledLiveClassFragment) out.add((ScheduledLiveClassFragment) f);
        }
        return out;
    }
}
