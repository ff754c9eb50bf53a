/*
 * Timber tree for release builds that sends only the first logged error carrying a throwable to
 * Crashlytics. It follows that error with the current set ID, when that ID is non-empty, and the
 * user ID as log lines.
 */
package com.zensatra.enterprise.commonClasses;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

class ReleaseTree extends Timber.Tree {

    @Override
    protected void log(int priority, @Nullable String tag, @NonNull String message, @Nullable Throwable t) {
        // Verbose, debug and info entries are always dropped, and every entry is dropped once
        // Constants.logged is set.
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO || Constants.logged) {
            return;
        }
        // only the first error with a throwable is reported
        if (priority == Log.ERROR && t != null) {
            Constants.logged = true;
            FirebaseCrashlytics.getInstance().recordException(t);
            if (!StoreRetrieveDetails.getInstance().getCurrentSetIDWithNoDefault().equals("")) {
                FirebaseCrashlytics.getInstance().log(StoreRetrieveDetails.getInstance().getCurrentSetIDWithNoDefault());
            }
            FirebaseCrashlytics.getInstance().log(ServerHelper.getInstance().getUserID());
        }
    }
}
