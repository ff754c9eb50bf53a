// Stand-in for Firebase Storage (com.google.firebase:firebase-storage): a reference to one object.
package com.google.firebase.storage;

import java.io.File;

public class StorageReference {

    private final FirebaseStorage storage;
    private final String objectPath;

    StorageReference(FirebaseStorage storage, String objectPath) {
        this.storage = storage;
        this.objectPath = objectPath;
    }

    /** Starts downloading the object into the file on a background thread. */
    public FileDownloadTask getFile(File destination) {
        StringBuilder url = new StringBuilder(storage.baseUrl());
        for (String part : objectPath.split("/")) {
            if (part.isEmpty()) continue;
            if (url.charAt(url.length() - 1) != '/') url.append('/');
            url.append(android.net.Uri.encode(part));
        }
        FileDownloadTask task = new FileDownloadTask(url.toString(), destination);
        task.start();
        return task;
    }
}
