/*
 * Broadcast receiver that logs the extras keys it receives, cancels one fixed notification id and
 * closes open system dialogs. Closing the dialogs collapses the notification shade after the
 * notification goes away.
 */
package com.zensatra.enterprise.commonClasses;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import java.util.Objects;

import timber.log.Timber;

public class CancelReceiver extends BroadcastReceiver {
    public CancelReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // An intent without extras throws `NullPointerException` here, before the notification is
        // cancelled.
        Timber.tag("remote message").w("Cancel %s", Objects.requireNonNull(Objects.requireNonNull(intent.getExtras()).keySet()).toString());

        // then close the notification
        NotificationManagerCompat.from(context).cancel(2131365657);
        // Collapses the notification shade so the user is not left on an emptied panel.
        context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }
}
