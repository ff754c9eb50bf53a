// Stand-in for Firebase Storage (com.google.firebase:firebase-storage), which no registry here
// serves: objects are downloaded over HTTP from <base><object path>, where the base is the setting
// server_storage_base_url (system property, else the app's string resource of that name, else
// http://127.0.0.1:8765/storage/).
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.firebase.FirebaseApp;

public class FirebaseStorage {

    static final String SETTING = "server_storage_base_url";
    static final String DEFAULT_BASE = "http://127.0.0.1:8765/storage/";

    private static FirebaseStorage instance;

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage();
        return instance;
    }

    /**
     * Takes gs://bucket/path or an https address whose path holds /b/bucket/o/path, and keeps the
     * object path.
     */
    public StorageReference getReferenceFromUrl(String url) {
        Uri uri = Uri.parse(url);
        String objectPath;
        if ("gs".equals(uri.getScheme())) {
            objectPath = uri.getPath();
        } else {
            String path = uri.getPath() == null ? "" : uri.getPath();
            int at = path.indexOf("/o/");
            if (at < 0) throw new IllegalArgumentException("Not a storage object address: " + url);
            objectPath = path.substring(at + 3);
        }
        while (objectPath != null && objectPath.startsWith("/")) objectPath = objectPath.substring(1);
        return new StorageReference(this, objectPath == null ? "" : objectPath);
    }

    String baseUrl() {
        String base = System.getProperty(SETTING);
        if (base == null || base.isEmpty()) {
            try {
                Context context = FirebaseApp.getInstance().getApplicationContext();
                int id = context.getResources().getIdentifier(SETTING, "string", context.getPackageName());
                if (id != 0) base = context.getString(id);
            } catch (IllegalStateException e) {
                base = null;
            }
        }
        if (base == null || base.isEmpty()) base = DEFAULT_BASE;
        return base.endsWith("/") ? base : base + "/";
    }
}
