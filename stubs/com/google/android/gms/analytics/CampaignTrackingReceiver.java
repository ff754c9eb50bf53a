// Stand-in for Google Analytics v4 (play-services-analytics): plain; the install referrer handed
// to it is logged, and goes nowhere.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class CampaignTrackingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("GAv4", "campaign referrer " + (intent == null ? null : intent.getStringExtra("referrer")));
    }
}
