package com.zensatra.enterprise.supportClasses;

import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.supportClasses.util.TinyDB;

import timber.log.Timber;

/**
 * Counts the app's resumed activities. A session starts when the count rises from zero: its start
 * time is kept in TinyDB under "sessionStartTime", which also names the session.
 */
public class SessionManager {
    private static SessionManager instance = null;
    private int activityCount = 0;

    private SessionManager() {
    }

    public static synchronized SessionManager getInstance() {
        if (instance == null)
            instance = new SessionManager();
        return instance;
    }

    public synchronized void incrementActivityCount(String activityName) {
        if (activityCount == 0) {
            TinyDB.getInstance().putString("sessionStartTime", Constants.getCurrentTime());
            Timber.d("Session started in %s", activityName);
        }
        activityCount++;
    }

    /**
     * The count never goes below zero, so an extra call (an activity that leaves on its own and
     * again in onPause) does no harm.
     */
    public synchronized void decrementActivityCount(String activityName) {
        if (activityCount > 0)
            activityCount--;
        if (activityCount == 0)
            Timber.d("Session ended in %s", activityName);
    }

    /**
     * "<subUserID>_<session start epoch>"; the start is empty before any session began.
     */
    public String getCurrentSessionName() {
        return Constants.getSubUserID() + "_" + Constants.getTimeInEPOC(TinyDB.getInstance().getString("sessionStartTime"));
    }
}
