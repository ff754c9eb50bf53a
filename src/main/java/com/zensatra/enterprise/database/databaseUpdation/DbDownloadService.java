/*
 * Runs the database download from a background intent: each intent hands a DatabaseAsyncTask,
 * built with no dialog, context or activity, to the Needle background executor, so the update
 * happens without any UI.
 */
package com.zensatra.enterprise.database.databaseUpdation;

import android.app.IntentService;
import android.content.Intent;

import needle.BackgroundThreadExecutor;
import needle.Needle;

public class DbDownloadService extends IntentService  {

    public DbDownloadService()
    {
        super("DbDownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        BackgroundThreadExecutor dbUpdateBackgroundThread = Needle.onBackgroundThread();

        dbUpdateBackgroundThread.withThreadPoolSize(200);

        dbUpdateBackgroundThread.execute(new DatabaseAsyncTask(null, null, null));

    }

}
