// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no registry
// here serves: an in-process tree of values shared by every reference, one tree per database address.
package com.google.firebase.database;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {

    private static FirebaseDatabase defaultInstance;
    private static final Map<String, Repo> repos = new HashMap<>();

    private final Repo repo;
    private boolean persistenceEnabled;
    private boolean online = true;

    private FirebaseDatabase(Repo repo) {
        this.repo = repo;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (defaultInstance == null) {
            defaultInstance = new FirebaseDatabase(repoFor(""));
        }
        return defaultInstance;
    }

    private static synchronized Repo repoFor(String host) {
        Repo repo = repos.get(host);
        if (repo == null) {
            repo = new Repo();
            repos.put(host, repo);
        }
        return repo;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(repo, Repo.split(path));
    }

    /** The tree is chosen by the address's host, the node by its path. */
    public DatabaseReference getReferenceFromUrl(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost() == null ? "" : uri.getHost();
        return new DatabaseReference(repoFor(host), Repo.split(uri.getPath()));
    }

    public synchronized void setPersistenceEnabled(boolean enabled) {
        persistenceEnabled = enabled;
    }

    /** There is no server connection; the flag is kept as the app sets it, local reads and writes go on. */
    public synchronized void goOffline() {
        online = false;
    }

    public synchronized void goOnline() {
        online = true;
    }
}
