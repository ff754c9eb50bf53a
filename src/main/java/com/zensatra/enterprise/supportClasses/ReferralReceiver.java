/*
 * Passes each received broadcast, unchanged, to three library receivers in turn, so install
 * referral data reaches Branch, Firebase measurement and Google Analytics campaign tracking from
 * one registered receiver.
 */
package com.zensatra.enterprise.supportClasses;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.google.android.gms.measurement.AppMeasurementInstallReferrerReceiver;

import io.branch.referral.InstallListener;

public class ReferralReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new InstallListener().onReceive(context, intent);
        new AppMeasurementInstallReferrerReceiver().onReceive(context, intent);
        new CampaignTrackingReceiver().onReceive(context, intent);
    }
}
