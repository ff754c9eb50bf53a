// Stand-in for Firebase Storage (com.google.firebase:firebase-storage): downloads an object over HTTP
// into a file.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {

    private final String url;
    private final File destination;

    FileDownloadTask(String url, File destination) {
        this.url = url;
        this.destination = destination;
    }

    void start() {
        Thread thread = new Thread(() -> {
            try {
                download();
                completion.setResult(new TaskSnapshot());
            } catch (Exception e) {
                completion.setException(e);
            }
        }, "FileDownloadTask");
        thread.setDaemon(true);
        thread.start();
    }

    private void download() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) throw new IOException("HTTP " + code + " for " + url);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(destination)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    /** What a finished download reports; the app reads nothing from it. */
    public class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
