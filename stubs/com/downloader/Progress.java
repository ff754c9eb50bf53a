// Stand-in for PRDownloader (com.mindorks.android:prdownloader): bytes written so far and the
// whole size (-1 when the server gives none).
package com.downloader;

public class Progress {
    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
