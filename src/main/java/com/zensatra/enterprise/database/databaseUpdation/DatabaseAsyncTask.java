/*
 * Downloads a zipped questions database from Firebase Storage into the app data directory and
 * records in shared progress storage that a newer database should be extracted and used. doWork
 * only starts the download and returns at once; the success and failure listeners run later,
 * storing the flags and, when a dialog and context were supplied, showing a toast, closing the
 * dialog and reinitialising DatabaseHelper. useExternalDB is cleared in the constructor and set
 * again only on success.
 */
package com.zensatra.enterprise.database.databaseUpdation;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.supportClasses.DatabaseHelper;
import needle.UiRelatedTask;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;

import java.io.File;

import me.drakeet.support.toast.ToastCompat;

public class DatabaseAsyncTask extends UiRelatedTask<String> {

    private Context context;
    private AlertDialog dialog;
    private Activity activity;


    private StoreRetrieveDetails storeRetrieveDetails;

    public DatabaseAsyncTask (AlertDialog alertDialog, Context context, Activity activity)
    {
        this.dialog = alertDialog;
        this.context = context;
        this.activity = activity;

        storeRetrieveDetails = StoreRetrieveDetails.getInstance();
        // Cleared before any download starts, so the flag stays false while the download is
        // pending or if it fails.
        storeRetrieveDetails.storeBooleanCompletion("useExternalDB",false);
    }

    @Override
    protected String doWork() {

        try
        {
            FirebaseStorage dbStorage = FirebaseStorage.getInstance();

            StorageReference databaseSource = dbStorage.getReferenceFromUrl("https://firebasestorage.googleapis.com/b/YOUR_FIREBASE_BUCKET.appspot.com/o/DatabaseFiles/Corporate/questions.sqlite.zip");
            // Any earlier archive is deleted and an empty file created, so each download writes
            // into a fresh file.
            File f = new File (ApplicationClass.getContext().getApplicationInfo().dataDir+"/questions.sqlite.zip");
            if (f.exists())
            {
                f.delete();
            }
            f.createNewFile();
            // getFile runs asynchronously; doWork returns "Executed" before it finishes, so
            // thenDoUiRelatedWork cannot tell whether the download succeeded.
            StorageTask<FileDownloadTask.TaskSnapshot> download = databaseSource.getFile(f);
            download.addOnSuccessListener( (taskSnapshot)->{

                storeRetrieveDetails.storeBooleanCompletion("tryingDownloadFlag", false);
                // Increments a per-version extraction counter whose key ends in the target
                // version, read from NewVersionCorpDB with DatabaseHelper.DATABASE_VERSION as
                // default; if that version is 5 and no counter exists yet, "dbExtractionTrial5"
                // goes from 0 to 1.
                storeRetrieveDetails.storeIntegerProgress("dbExtractionTrial"+storeRetrieveDetails.getIntegerProgress("NewVersionCorpDB", DatabaseHelper.DATABASE_VERSION),storeRetrieveDetails.getIntegerProgress("dbExtractionTrial"+storeRetrieveDetails.getIntegerProgress("NewVersionCorpDB", DatabaseHelper.DATABASE_VERSION),0)+1);
                storeRetrieveDetails.storeBooleanCompletion("extractDBAgain", true);

                storeRetrieveDetails.storeIntegerProgress("localVersionDB", storeRetrieveDetails.getIntegerProgress("NewVersionCorpDB", DatabaseHelper.DATABASE_VERSION));
                storeRetrieveDetails.storeBooleanCompletion("useExternalDB",true);

                // Runs only when a dialog and context were passed; with nulls, as from the
                // background service, the flags are still stored but no toast, dialog change or
                // DatabaseHelper reinitialisation happens.
                if (dialog!=null && context!=null)
                {
                    try
                    {
                        ToastCompat.makeText(ApplicationClass.getContext(), "Database updated successfully!", Toast.LENGTH_SHORT).show();

                        if (activity!=null)
                        {
                            activity.runOnUiThread(  () -> {
                                dialog.setCanceledOnTouchOutside(true);
                                dialog.setCancelable(true);
                                dialog.dismiss();
                                dialog.cancel();
                            });
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }


                    try
                    {
                        // Called after the flags above are written, and in its own try so an
                        // exception here does not affect the toast or dialog handling.
                        DatabaseHelper.reInitialiseInstance();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }).addOnFailureListener((e) -> {

               // Without an activity there is no UI thread to post to, so a failed download leaves
               // the stored flags unchanged and reports nothing.
               if (activity == null)
               {
                   return;
               }

               activity.runOnUiThread(  () -> {

                   try
                   {
                       ToastCompat.makeText(ApplicationClass.getContext(), "Database updation failed!", Toast.LENGTH_SHORT).show();

                       if (dialog!=null && context!=null && activity!=null)
                       {

                           activity.runOnUiThread(  () -> {
                               dialog.setCanceledOnTouchOutside(true);
                               dialog.setCancelable(true);
                               dialog.dismiss();
                               dialog.cancel();
                           });


                       }
                   }
                   catch (Exception ee)
                   {
                       ee.printStackTrace();
                   }
               });

            });
        }
        catch (Exception e)
        {
            // Reached if creating the file or starting the download throws; this is reported like
            // a failed download, and nothing is shown when no activity was given.
            e.printStackTrace();
            if (activity != null)
            {
                activity.runOnUiThread(  () -> {
                    ToastCompat.makeText(ApplicationClass.getContext(), "Database updation failed!", Toast.LENGTH_SHORT).show();
                    if (dialog!=null && context!=null)
                    {

                        try
                        {
                            if (activity!=null)
                            {
                                activity.runOnUiThread(  () -> {
                                    dialog.setCanceledOnTouchOutside(true);
                                    dialog.setCancelable(true);
                                    dialog.dismiss();
                                    dialog.cancel();
                                });
                            }

                        }
                        catch (Exception ee)
                        {
                            ee.printStackTrace();
                        }


                    }
                });
            }

        }

        return "Executed";
    }

    @Override
    protected void thenDoUiRelatedWork(String result){}
}
