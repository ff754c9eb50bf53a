package com.zensatra.enterprise.certs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.JsonObject;
import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.interview.SchedulingActivity;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.notification.deeplinking.PremiumDeepLinkActivity;
import com.zensatra.enterprise.skeleton.HomePageActivity;
import com.zensatra.enterprise.skeleton.premium.JobReadyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 19: a mock-interview slot, booked from the premium link's page (JobReadyActivity) in SchedulingActivity. */
@RunWith(RobolectricTestRunner.class)
public class SchedulingTest {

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
        Journey.click(a, R.id.time_submit_layout);
    }

    @Test
    public void aWeekdaySlotInOfficeHoursIsBooked() throws Exception {
        AppRun.startServer();
        Journey.placedLearner("BL01", "GE");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zensatra://premiumdeeplink/mockInterview"));
        JobReadyActivity page = Journey.next(Robolectric.buildActivity(PremiumDeepLinkActivity.class, link).setup().get());
        // the company's two courses (general English, retail) come with two mock interviews each
        assertEquals("4 left", ((TextView) page.findViewById(R.id.feature_count_text)).getText().toString());
        Journey.click(page, R.id.avail_feature_btn);
        SchedulingActivity a = Journey.next(page);
        assertTrue(AppRun.placeholders(a.getWindow().getDecorView()).toString(), AppRun.placeholders(a.getWindow().getDecorView()).isEmpty());

        pick(a, day(false), 19, 0);
        assertEquals("Please select a time between 10AM and 7PM IST", ShadowToast.getTextOfLatestToast());
        pick(a, day(true), 11, 0);
        assertEquals("Sorry, select a day other than Sunday", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.date_time_picker_layout).getVisibility());

        Calendar c = day(false);
        pick(a, c, 14, 7);
        int d = c.get(Calendar.DAY_OF_MONTH), m = c.get(Calendar.MONTH) + 1, y = c.get(Calendar.YEAR);
        assertEquals(d + "-" + m + "-" + y + "\n2:7 PM", ((TextView) a.findViewById(R.id.scheduled_time)).getText().toString());
        // a new learner has no phone on the profile: it is typed here
        Journey.type(a, R.id.phone_number, "9876543210");
        Journey.click(a, R.id.time_submit_layout);

        List<JsonObject> booked = TestQuestions.outbox("schedules");
        JsonObject last = booked.get(booked.size() - 1);
        assertEquals(StoreRetrieveDetails.getInstance().getStringUserDetails("userId", ""), last.get("idUser").getAsString());
        assertEquals(y + "-" + m + "-" + d + " 14:7:00", last.get("time").getAsString());
        assertEquals("9876543210", last.get("phoneNumber").getAsString());
        assertEquals("GEMI01", last.get("courseSetId").getAsString());
        assertTrue(StoreRetrieveDetails.getInstance().getBooleanProgress("GEMI01"));
        assertEquals(HomePageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
