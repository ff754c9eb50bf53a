// Stand-in for PRDownloader (com.mindorks.android:prdownloader): one download, run on a background
// thread with HttpURLConnection; callbacks arrive on the main thread.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {

    private static final AtomicInteger ids = new AtomicInteger();

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnProgressListener onProgressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    /** Starts the download and answers its id. */
    public int start(OnDownloadListener listener) {
        int id = ids.incrementAndGet();
        Thread thread = new Thread(() -> {
            try {
                download();
                main.post(listener::onDownloadComplete);
            } catch (ServerException e) {
                main.post(() -> listener.onError(new Error(true, e)));
            } catch (Exception e) {
                main.post(() -> listener.onError(new Error(false, e)));
            }
        }, "PRDownloader-" + id);
        thread.setDaemon(true);
        thread.start();
        return id;
    }

    private void download() throws IOException {
        File dir = new File(dirPath);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot make " + dir);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) throw new ServerException("HTTP " + code + " for " + url);
            long total = connection.getContentLengthLong();
            long current = 0;
            long lastReported = -1;
            File target = new File(dir, fileName);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    current += n;
                    // Reported at most once per 1% of a known size, and at the end.
                    if (onProgressListener != null && total > 0 && (current - lastReported) * 100 >= total) {
                        lastReported = current;
                        Progress progress = new Progress(current, total);
                        OnProgressListener progressListener = onProgressListener;
                        main.post(() -> progressListener.onProgress(progress));
                    }
                }
            }
            if (onProgressListener != null && current != lastReported && total > 0) {
                Progress progress = new Progress(current, total);
                OnProgressListener progressListener = onProgressListener;
                main.post(() -> progressListener.onProgress(progress));
            }
        } finally {
            connection.disconnect();
        }
    }

    private static class ServerException extends IOException {
        ServerException(String message) {
            super(message);
        }
    }
}
