// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): a reference to a
// node of the in-process tree.
package com.google.firebase.database;

import java.security.SecureRandom;
import java.util.List;

public class DatabaseReference extends Query {

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom random = new SecureRandom();
    private static long lastPushTime;
    private static final int[] lastRandom = new int[12];

    DatabaseReference(Repo repo, List<String> path) {
        super(repo, path, 0);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(repo, Repo.child(path, pathString));
    }

    /** A child with a new key; keys made later sort after keys made earlier. */
    public DatabaseReference push() {
        return child(nextPushKey());
    }

    public void setValue(Object value) {
        repo.set(path, value);
    }

    /** Works out the new value from the current one and stores it in one step. */
    public void runTransaction(Transaction.Handler handler) {
        Transaction.Result result;
        Object value;
        synchronized (repo) {
            result = handler.doTransaction(new MutableData(repo.get(path)));
            if (result.success) repo.set(path, result.data.value);
            value = repo.get(path);
        }
        handler.onComplete(null, result.success, new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), value));
    }

    /** 8 characters of time, then 12 random ones, increased by one when the time is the same. */
    private static synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] time = new char[8];
        for (int i = 7; i >= 0; i--) {
            time[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        StringBuilder key = new StringBuilder(new String(time));
        if (!sameTime) {
            for (int i = 0; i < 12; i++) lastRandom[i] = random.nextInt(64);
        } else {
            int i = 11;
            while (i >= 0 && lastRandom[i] == 63) {
                lastRandom[i] = 0;
                i--;
            }
            if (i >= 0) lastRandom[i]++;
        }
        for (int i = 0; i < 12; i++) key.append(PUSH_CHARS.charAt(lastRandom[i]));
        return key.toString();
    }
}
