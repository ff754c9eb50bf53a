package com.zensatra.enterprise.certs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.JsonObject;
import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.interview.SchedulingActivity;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.premium.PremiumFeatureInfoClass;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 19: schedule a course or mock-interview slot (SchedulingActivity). */
@RunWith(RobolectricTestRunner.class)
public class SchedulingTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRun.startServer();
    }

    @Before
    public void signIn() throws Exception {
        Candidate.signIn("BL01", "GE", "9876543210");
    }

    @After
    public void signOut() {
        Candidate.signOut();
    }

    /** The first day from tomorrow on that is (or is not) a Sunday. */
    private static Calendar day(boolean sunday) {
        Calendar c = Calendar.getInstance();
        do {
            c.add(Calendar.DAY_OF_MONTH, 1);
        } while ((c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) != sunday);
        return c;
    }

    private static void pick(Activity a, Calendar c, int hour, int minute) {
        ((DatePicker) a.findViewById(R.id.datePicker)).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        ((TimePicker) a.findViewById(R.id.timePicker)).setHour(hour);
        ((TimePicker) a.findViewById(R.id.timePicker)).setMinute(minute);
        a.findViewById(R.id.time_submit_layout).performClick();
    }

    /** What the mock-interview tile does before it opens the screen: counts the pending interview sets. */
    private static int pendingInterviews() throws Exception {
        java.lang.reflect.Method count = PremiumFeatureInfoClass.class.getDeclaredMethod("getFeatureCount", int.class);
        count.setAccessible(true);
        return (Integer) count.invoke(null, 1);
    }

    @Test
    public void weekdaySlotIsBookedAndTheSetCompleted() throws Exception {
        assertTrue(pendingInterviews() > 0);
        Activity a = AppRun.launch(SchedulingActivity.class).get();
        Calendar c = day(false);
        pick(a, c, 14, 7);

        assertEquals(View.VISIBLE, a.findViewById(R.id.date_confirm_layout).getVisibility());
        int d = c.get(Calendar.DAY_OF_MONTH), m = c.get(Calendar.MONTH) + 1, y = c.get(Calendar.YEAR);
        assertEquals(d + "-" + m + "-" + y + "\n2:7 PM", ((TextView) a.findViewById(R.id.scheduled_time)).getText().toString());
        assertEquals("9876543210", ((EditText) a.findViewById(R.id.phone_number)).getText().toString());
        String set = PremiumFeatureInfoClass.getPremiumSetID(1);

        a.findViewById(R.id.time_submit_layout).performClick();
        AppRun.settle(2);

        List<JsonObject> booked = TestQuestions.outbox("schedules");
        JsonObject last = booked.get(booked.size() - 1);
        assertEquals(Candidate.idUser, last.get("idUser").getAsString());
        assertEquals(y + "-" + m + "-" + d + " 14:7:00", last.get("time").getAsString());
        assertEquals("9876543210", last.get("phoneNumber").getAsString());
        assertEquals(set, last.get("courseSetId").getAsString());
        assertTrue(StoreRetrieveDetails.getInstance().getBooleanProgress(set));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void sundayAndOutOfHoursAreRefused() throws Exception {
        Activity a = AppRun.launch(SchedulingActivity.class).get();
        pick(a, day(false), 19, 0);
        assertEquals("Please select a time between 10AM and 7PM IST", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.date_time_picker_layout).getVisibility());

        pick(a, day(true), 11, 0);
        assertEquals("Sorry, select a day other than Sunday", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.date_time_picker_layout).getVisibility());
    }
}
