// Stand-in for the PDF viewer the app calls (com.github.barteksc.pdfviewer, a fork not served here):
// the storage permission check and request; the answer reaches the activity's
// onRequestPermissionsResult.
package com.github.barteksc.pdfviewer.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    private static final int REQUEST_STORAGE = 101;

    private PermissionUtils() {
    }

    public static boolean isStoragePermissionGranted(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void grantStoragePermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
    }
}
