package com.zensatra.enterprise.commonClasses;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

import timber.log.Timber;

/**
 * Receives silent push broadcasts.
 */
public class SilentPushReceiver extends BroadcastReceiver {


    /**
     * This method is called by the system when a broadcast Intent is matched by this class'
     * intent filters
     *
     * @param context application context
     * @param intent  intent being received
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        // Requires the broadcast to carry extras, or requireNonNull throws. Only the key names are
        // logged.
        Timber.tag("remote message").w("SilentPush %s", Objects.requireNonNull(Objects.requireNonNull(intent.getExtras()).keySet()).toString());
        final String json = intent.getStringExtra(".extra.payload");
    }
}
