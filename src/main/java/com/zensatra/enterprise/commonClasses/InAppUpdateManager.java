package com.zensatra.enterprise.commonClasses;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import timber.log.Timber;

/**
 * Offers a flexible update through Play's in-app updates: the update downloads while the app is
 * in use and is installed once downloaded. The handler hears whether an update is available,
 * the install status and errors.
 */
public class InAppUpdateManager {
    private static final int UPDATE_REQUEST_CODE = 64534;
    /**
     * Error code passed to the handler when the update check or flow fails.
     */
    private static final int UPDATE_ERROR = 100;
    private final Activity activity;
    private final AppUpdateManager appUpdateManager;
    private InAppUpdateHandler handler;

    private final InstallStateUpdatedListener installStateUpdatedListener;

    public InAppUpdateManager(Activity activity) {
        this.activity = activity;
        appUpdateManager = storeStandIn(activity);
        installStateUpdatedListener = state -> {
            switch (state.installStatus()) {
                case InstallStatus.DOWNLOADED:
                    reportStatus(Constants.InstallStat.DOWNLOADED);
                    appUpdateManager.completeUpdate();
                    break;
                case InstallStatus.INSTALLED:
                    reportStatus(Constants.InstallStat.INSTALLED);
                    break;
                case InstallStatus.FAILED:
                    reportStatus(Constants.InstallStat.FAILED);
                    break;
            }
        };
        appUpdateManager.registerListener(installStateUpdatedListener);
    }

    /**
     * The installed version code, or 0 when it cannot be read.
     */
    public static long getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e);
            return 0;
        }
    }

    /**
     * No app store exists here: Play Core's own FakeAppUpdateManager stands in for Play, offering
     * the version the app announces (remote config "update_type_enterprise", "versionCode#TYPE#...")
     * when it is newer than the installed one.
     */
    private static AppUpdateManager storeStandIn(Activity activity) {
        FakeAppUpdateManager store = new FakeAppUpdateManager(activity);
        try {
            long announced = Long.parseLong(FirebaseRemoteConfig.getInstance().getString("update_type_enterprise").split("#")[0].trim());
            if (announced > getVersionCode(activity))
                store.setUpdateAvailable((int) announced);
        } catch (NumberFormatException e) {
            Timber.e(e);
        }
        return store;
    }

    public void handler(InAppUpdateHandler handler) {
        this.handler = handler;
    }

    /**
     * Asks Play for an update and, when a flexible one is offered, starts its download.
     */
    public void checkForAppUpdate() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            boolean available = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE);
            if (handler != null)
                handler.onInAppUpdateAvailable(available);
            if (available)
                startUpdate(info);
        }).addOnFailureListener(this::reportError);
    }

    /**
     * An update downloaded while the app was away is installed now.
     */
    public void onResume() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                reportStatus(Constants.InstallStat.DOWNLOADED);
                appUpdateManager.completeUpdate();
            }
        }).addOnFailureListener(this::reportError);
    }

    public void onDestroy() {
        appUpdateManager.unregisterListener(installStateUpdatedListener);
    }

    private void startUpdate(AppUpdateInfo info) {
        try {
            appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, UPDATE_REQUEST_CODE);
        } catch (IntentSender.SendIntentException e) {
            reportError(e);
        }
    }

    private void reportStatus(Constants.InstallStat status) {
        if (handler != null)
            handler.onInAppUpdateStatus(status);
    }

    private void reportError(Exception e) {
        Timber.e(e);
        if (handler != null)
            handler.onInAppUpdateError(UPDATE_ERROR, e);
    }

    public interface InAppUpdateHandler {
        void onInAppUpdateAvailable(boolean updateAvailable);

        void onInAppUpdateError(int code, Throwable error);

        void onInAppUpdateStatus(Constants.InstallStat status);
    }
}
