// Stand-in for PRDownloader (com.mindorks.android:prdownloader), which no registry here serves:
// downloads a URL into a folder and file on a background thread, reporting progress and the outcome
// on the main thread.
package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequestBuilder;

public class PRDownloader {

    private static Context appContext;

    private PRDownloader() {
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
