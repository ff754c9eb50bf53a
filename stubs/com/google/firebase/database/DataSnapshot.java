// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): an unchanging copy
// of a node's value at one moment.
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** String, Long, Double, Boolean, a Map of the children, or null when the node is empty. */
    public Object getValue() {
        return Repo.copy(value);
    }

    public DataSnapshot child(String path) {
        Object node = value;
        for (String part : Repo.split(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
        }
        java.util.List<String> parts = Repo.split(path);
        return new DataSnapshot(parts.isEmpty() ? key : parts.get(parts.size() - 1), node);
    }

    public boolean hasChild(String path) {
        return child(path).value != null;
    }
}
