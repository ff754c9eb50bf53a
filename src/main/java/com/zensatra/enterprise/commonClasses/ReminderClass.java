package com.zensatra.enterprise.commonClasses;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import java.util.Objects;

import timber.log.Timber;

/**
 * Dismisses the reminder notification and closes the notification shade.
 */
public class ReminderClass extends BroadcastReceiver
{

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
        Timber.tag("remote message").w("Reminder %s", Objects.requireNonNull(Objects.requireNonNull(intent.getExtras()).keySet()).toString());
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // Uses the same fixed id that NotificationHandler cancels.
        notificationManagerCompat.cancel(2131365657);
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }
}
