package com.zensatra.enterprise.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.ReminderBroadcastReceiver;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.Locale;

/** Job 24: the daily lesson reminder at the user's time, once a day, only while reminders are on. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private Context app;

    @Before
    public void fresh() throws Exception {
        AppRun.startServer();
        AccountState.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /** Schedules the reminder for this minute (as the settings' time picker does) and fires the alarm. */
    private ShadowAlarmManager.ScheduledAlarm scheduleNow() {
        Calendar now = Calendar.getInstance();
        StoreRetrieveDetails.getInstance().storeStringUserDetails("notif_time",
                String.format(Locale.ENGLISH, "%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)));
        ReminderBroadcastReceiver.getInstance().setTime();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        return shadowOf(alarms).getNextScheduledAlarm();
    }

    private void fire(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        alarm.operation.send();
        AppRun.settle(1);
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void reminderNamesTodaysSetAndOpensTheApp() throws Exception {
        StoreRetrieveDetails.getInstance().storeStringUserDetails("GE_setId", "GEBL01");
        ShadowAlarmManager.ScheduledAlarm alarm = scheduleNow();
        assertNotNull(alarm);
        fire(alarm);

        assertEquals(1, shadowOf(notifications()).getAllNotifications().size());
        Notification n = shadowOf(notifications()).getAllNotifications().get(0);
        String title = n.extras.getString(Notification.EXTRA_TITLE);
        assertTrue(title, title.startsWith(app.getString(R.string.cta) + " "));
        assertTrue(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("Today you'll learn: "));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashScreen.class.getName(), open.getComponent().getClassName());

        // once a day only
        fire(alarm);
        assertEquals(1, shadowOf(notifications()).getAllNotifications().size());
    }

    @Test
    public void noReminderWhenTurnedOffOrNoLessonYet() throws Exception {
        ShadowAlarmManager.ScheduledAlarm alarm = scheduleNow();
        fire(alarm);
        assertEquals(0, shadowOf(notifications()).getAllNotifications().size());

        StoreRetrieveDetails.getInstance().storeStringUserDetails("GE_setId", "GEBL01");
        StoreRetrieveDetails.getInstance().setPromptEnabled(false);
        fire(alarm);
        assertEquals(0, shadowOf(notifications()).getAllNotifications().size());
    }
}
