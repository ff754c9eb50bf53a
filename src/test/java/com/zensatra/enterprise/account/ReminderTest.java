package com.zensatra.enterprise.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zensatra.enterprise.AppRun;
import com.zensatra.enterprise.Journey;
import com.zensatra.enterprise.R;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.menuPackage.SettingsActivity;
import com.zensatra.enterprise.skeleton.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Calendar;
import java.util.List;

/** Job 24: the daily lesson reminder, scheduled while reminders are on, at the user's time. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReminderTest {

    @Test
    public void theReminderSwitchedOnIsScheduledAndPostsTodaysLessonThatOpensTheApp() throws Exception {
        AppRun.startServer();
        HomePageActivity home = Journey.placedLearner("BL01", "GE");
        AlarmManager alarmManager = (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(alarmManager).getScheduledAlarms();
        // reminders are on from the start: the app scheduled the daily one for 19:00
        assertEquals(1, alarms.size());
        assertEquals(19, hourOf(alarms.get(0)));

        Journey.click(home, R.id.ivMenu);
        Journey.click(home, R.id.llSettings);
        SettingsActivity settings = Journey.next(home);
        Journey.tab(settings, SettingsTest.GAME);
        // the switch reads "off" when checked
        Journey.click(settings, R.id.prompt);
        assertEquals(0, shadowOf(alarmManager).getScheduledAlarms().size());
        Journey.click(settings, R.id.prompt);
        assertEquals(1, shadowOf(alarmManager).getScheduledAlarms().size());

        // the user picks this minute (the picker opens at the clock's time)
        Journey.click(settings, R.id.setTime);
        Journey.tap(((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(TimePickerDialog.BUTTON_POSITIVE));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), hourOf(alarm));

        alarm.operation.send();
        AppRun.settle(1);
        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertTrue(n.extras.getString(Notification.EXTRA_TITLE).startsWith(home.getString(R.string.cta) + " "));
        assertTrue(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("Today you'll learn: "));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashScreen.class.getName(), open.getComponent().getClassName());

        // with a time set, Back on Home asks plainly whether to leave; its cancel button stays
        Journey.back(settings);
        home = Journey.pastTour(Journey.next(settings));
        // (the placement that the splash started before the learner was placed is no longer pending)
        while (shadowOf(home).getNextStartedActivity() != null) ;
        Journey.back(home);
        Dialog quit = ShadowDialog.getLatestDialog();
        View shown = quit.getWindow().getDecorView();
        assertEquals(List.of("Leaving so soon", "Do you want to leave the app now?", "Stay", "Quit"), AppRun.texts(shown));
        assertEquals(List.of(), AppRun.placeholders(shown));
        buttonsFit(quit);
        AppRun.writePng(shown, new File("target/screens/quit-reminder-set.png"));
        Journey.tap(quit.findViewById(cn.pedant.SweetAlert.R.id.cancel_button));
        assertFalse(quit.isShowing());
        assertFalse(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** Each shown button of the dialog holds its whole text between its top and bottom padding. */
    public static void buttonsFit(Dialog dialog) {
        for (int id : new int[]{cn.pedant.SweetAlert.R.id.cancel_button, cn.pedant.SweetAlert.R.id.confirm_button}) {
            TextView b = dialog.findViewById(id);
            if (!b.isShown()) continue;
            int room = b.getHeight() - b.getPaddingTop() - b.getPaddingBottom();
            assertTrue(b.getText() + ": text " + b.getLayout().getHeight() + " high, room " + room, b.getLayout().getHeight() <= room);
        }
    }

    private static int hourOf(ShadowAlarmManager.ScheduledAlarm alarm) {
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        return at.get(Calendar.HOUR_OF_DAY);
    }
}
