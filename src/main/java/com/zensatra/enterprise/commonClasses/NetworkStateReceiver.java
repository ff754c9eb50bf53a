package com.zensatra.enterprise.commonClasses;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

import timber.log.Timber;

/**
 * Starts a forward sync when a connectivity broadcast arrives and a network is up.
 */
public class NetworkStateReceiver extends BroadcastReceiver
{
    /**
     * This method is called by the system when a broadcast Intent is matched by this class'
     * intent filters
     *
     * @param context application context
     * @param intent  intent being received
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        // Requires the broadcast to carry extras, or Objects.requireNonNull throws
        // NullPointerException. Only the key names are logged.
        Timber.tag("remote message").w("NetworkState %s", Objects.requireNonNull(Objects.requireNonNull(intent.getExtras()).keySet()).toString());

        if (intent.getExtras() != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
            // Syncs only when the active network is connected or connecting, so nothing is
            // attempted offline.
            if (ni != null && ni.isConnectedOrConnecting()) {
                Timber.e("NetworkForwardSync");
                ServerHelper.getInstance().forwardSync(null, null);
            }
        }
    }
}
