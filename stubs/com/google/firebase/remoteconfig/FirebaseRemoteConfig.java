// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here
// serves. A fetch asks the config server for its values (a JSON object of key to value) at the
// setting server_remote_config_url (system property, else the app's string resource of that name,
// else http://127.0.0.1:8765/remoteconfig); activated values win over the defaults the app sets.
// Tasks come from the served play-services-tasks.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {

    static final String SETTING = "server_remote_config_url";
    static final String DEFAULT_URL = "http://127.0.0.1:8765/remoteconfig";

    private static FirebaseRemoteConfig instance;
    private static final Executor FETCHER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "remote-config-fetch");
        t.setDaemon(true);
        return t;
    });

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private FirebaseRemoteConfigSettings settings;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Replaces the defaults; values are kept as their text, as the real library does. */
    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
            if (entry.getValue() != null) defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** Fetches the server's values in the background and activates them; fails when the server can't be read. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(FETCHER, () -> {
            Map<String, String> values = fetch();
            synchronized (this) {
                fetched = values;
            }
            return activateFetched();
        });
    }

    /** Makes the last fetched values active; true when that changed them. */
    public Task<Boolean> activate() {
        return Tasks.forResult(activateFetched());
    }

    private synchronized boolean activateFetched() {
        if (fetched == null) return false;
        boolean changed = !fetched.equals(active);
        active.clear();
        active.putAll(fetched);
        fetched = null;
        return changed;
    }

    /** The active value for the key, else its default, else "". */
    public synchronized String getString(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }

    /** getString as a number, or 0 when none is set or it is not a number. */
    public synchronized long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** getString as a decimal number, or 0 when none is set or it is not a number. */
    public synchronized double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0D;
        }
    }

    private static Map<String, String> fetch() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl()).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
            JSONObject json = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.getString(key));
            }
            return values;
        } finally {
            connection.disconnect();
        }
    }

    static String serverUrl() {
        String url = System.getProperty(SETTING);
        if (url == null || url.isEmpty()) {
            try {
                Context context = FirebaseApp.getInstance().getApplicationContext();
                int id = context.getResources().getIdentifier(SETTING, "string", context.getPackageName());
                if (id != 0) url = context.getString(id);
            } catch (IllegalStateException e) {
                url = null;
            }
        }
        return url == null || url.isEmpty() ? DEFAULT_URL : url;
    }
}
