// Stand-in for PRDownloader (com.mindorks.android:prdownloader).
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
