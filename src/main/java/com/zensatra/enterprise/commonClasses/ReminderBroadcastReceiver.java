/*
 * Schedules and shows a once-a-day study reminder. setTime is reached through the lazily created
 * shared instance; it reads the stored time from userDetails and sets or cancels a repeating daily
 * alarm whose broadcast comes back to onReceive. onReceive rechecks the prompt setting, the
 * current set for the user's career and the current hour and minute. It then records the day, so
 * that only one reminder is shown per day, and builds a notification from the set's daily reminder
 * info that opens the splash screen.
 */
package com.zensatra.enterprise.commonClasses;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.mainPackage.SplashScreen;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;

import java.util.Calendar;
import java.util.Objects;

import timber.log.Timber;

public class ReminderBroadcastReceiver extends BroadcastReceiver
{

    /**
     * Shared instance, created on the first getInstance call and returned by every later call.
     */
    static ReminderBroadcastReceiver instance;

    public static ReminderBroadcastReceiver
    getInstance()
    {
        if (instance == null)
        {
            instance = new ReminderBroadcastReceiver();
        }
        return instance;
    }

    /**
     * While reminders are on (userSettings "prompt"), schedules the daily broadcast at the user's
     * notif_time ("H:M", unset means 19:00), from the next such minute on; while they are off,
     * cancels it. onReceive checks the time and the prompt setting again.
     */
    public void
    setTime()
    {
        Context context = ApplicationClass.getContext();
        // The default "25:00" marks an unset time: hours 25 becomes 19 while the minutes "00" are
        // kept, which gives 19:00.
        String[] vals = context.getSharedPreferences("userDetails", Context.MODE_PRIVATE).getString("notif_time", "25:00").split(":");
        int hours = Integer.parseInt(vals[0]);
        if (hours == 25)
            hours = 19;
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.MINUTE, Integer.parseInt(vals[1]));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // For example, if "7:45" is stored and this runs at 20:00, today's 07:45 has already
        // passed, so the first alarm is set for tomorrow at 07:45.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis())
            calendar.add(Calendar.DATE, 1);
        Intent intent = new Intent(context, ReminderBroadcastReceiver.class);
        intent.putExtra("notif_time", hours + ":" + vals[1]);
        // Request code 0 with an equal intent yields the same PendingIntent on each call. As a
        // result, the cancel below and setRepeating both act on the alarm set by any earlier call,
        // replacing it rather than adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (!context.getSharedPreferences("userSettings", Context.MODE_PRIVATE).getBoolean("prompt", true)) {
            alarmManager.cancel(pendingIntent);
            return;
        }
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }


    /**
     * This method is called by the system when a broadcast Intent is matched by this class'
     * intent filters
     *
     * @param context application context
     * @param intent  intent being received
     */
    @Override
    public void
    onReceive(Context context, Intent intent)
    {

        // Throws when the broadcast has no extras; the alarm intent built in setTime carries
        // notif_time.
        Timber.tag("remote message").w("info:ReminderService %s", Objects.requireNonNull(Objects.requireNonNull(intent.getExtras()).keySet()).toString());

        boolean promt;
        SharedPreferences prefs = context.getSharedPreferences("userSettings", Context.MODE_PRIVATE);
        SharedPreferences details = context.getSharedPreferences("userDetails", Context.MODE_PRIVATE);
        promt = prefs.getBoolean("prompt", true);
        if (promt)
        {
            String career = details.getString("career", "GE");
            // The current set is stored per career under "<career>_setId", with career defaulting
            // to "GE"; without a set there is nothing to remind about.
            String setId = details.getString(career + "_setId", "");
            String notificationTime = details.getString("notif_time", "25:00");
            if (setId == null || setId.equals(""))
            {
                return;
            }
            String[] vals = notificationTime.split(":");
            int hours = 19, minutes = 0;
            hours = Integer.parseInt(vals[0]);
            // 25 marks an unset time; fall back to 19:00
            if (hours == 25)
                hours = 19;
            minutes = Integer.parseInt(vals[1]);

            Calendar calendar = Calendar.getInstance();
            int curHrs = calendar.get(Calendar.HOUR_OF_DAY);
            int curMints = calendar.get(Calendar.MINUTE);
            // Day key combines the year, the zero-based month and the day of month into one number.
            // It is compared with the stored key to allow one reminder per day.
            int curDate = calendar.get(Calendar.YEAR) * 10000 + calendar.get(Calendar.MONTH) * 100 + calendar.get(Calendar.DATE);
            int lastNotifDate = prefs.getInt("lastNotifDate", 0);
            // Fires only in the stored hour. For a stored 19:30, a broadcast at 19:31 passes (31 −
            // 30 = 1), but one at 19:32 does not.
            if (hours == curHrs && curMints - minutes <= 1 && lastNotifDate != curDate)
            {
                // The day is recorded before the reminder info is read, so missing info still uses
                // up that day's reminder.
                prefs.edit().putInt("lastNotifDate", curDate).apply();
                String[] ctaData = DatabaseHelper.getSimpleInstance().getDailyReminderInfo(setId);
                if (ctaData == null || ctaData.length < 2)
                {
                    return;
                }

                String title = context.getString(R.string.cta) + " " + ctaData[0];
                String text = "Today you'll learn: " + ctaData[1];
                Notification.Builder builder;
                builder = new Notification.Builder(context)
                        .setSmallIcon(R.drawable.ic_full_notification)
                        .setContentTitle(title)
                        .setAutoCancel(true)
                        .setContentText(text);
                // From Android 8.0 on, a notification is posted to a channel, here "Reminders".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                {
                    builder.setChannelId("Reminders");
                }

                Intent notifyIntent;
                notifyIntent = new Intent(context, SplashScreen.class);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                builder.setContentIntent(pendingIntent);
                Notification nNotif = new Notification.BigTextStyle(builder).bigText(text).build();
                NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
                // Casting the current time to int gives successive reminders different ids in
                // practice, so a new reminder does not replace an earlier one that is still shown.
                notificationManagerCompat.notify((int) System.currentTimeMillis(), nNotif);
            }
        }
    }
}
