/*
 * Registers three notification channels, Questions, Reminders and General, with high, maximum and
 * default importance, whenever it is constructed. Each channel is created through the platform
 * NotificationManager and again through CleverTapAPI with the same id, name and importance, so
 * both sides hold matching channels. Channel names come from string resources.
 */
package com.zensatra.enterprise.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;

import com.clevertap.android.sdk.CleverTapAPI;

public class NotificationHelper extends ContextWrapper {
    /**
     * Filled lazily by getNotificationManager and reused for every channel.
     */
    private NotificationManager mNotificationManager;


    public NotificationHelper(Context base) {
        super(base);
        /* create notification channel */
        createNotificationChannel("Questions",
                getString(2131821631),NotificationManager.IMPORTANCE_HIGH);
        /* create notification channel for Reminders */
        createNotificationChannel("Reminders",
                getString(2131821632),NotificationManager.IMPORTANCE_MAX);
        /* create notification channel */
        createNotificationChannel("General",
                getString(2131821630),NotificationManager.IMPORTANCE_DEFAULT);

    }
    /*
     * Utility method to create the notification channel.
     */
    private void createNotificationChannel(String id, String name, int importance) {
        // Create the notification channel.
        NotificationChannel notificationChannel = new NotificationChannel(id,
                name, importance);

        // Configure the notification channel.
        notificationChannel.setLightColor(Color.BLUE);

        // The pattern alternates off and on durations in milliseconds, beginning with a 100 ms
        // wait before the first vibration.
        notificationChannel.setVibrationPattern(
                new long[]{100, 200, 300, 400, 500, 400, 500, 200, 500});

        // Creating a channel whose id already exists does not add a duplicate, so repeated
        // construction of this helper only re-registers the same three ids.
        getNotificationManager().createNotificationChannel(notificationChannel);

        // The channel name is passed as both the name and the description.
        CleverTapAPI.createNotificationChannel(getApplicationContext(), id, name, name, importance, true);
    }
    /**
     * Get or create the {@link NotificationManager} instance
     * */
    private NotificationManager getNotificationManager() {

        // The service is fetched once and then cached for later calls.
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) this
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }

        return mNotificationManager;
    }
}
