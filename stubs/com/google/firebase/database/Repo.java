// Part of the stand-in for Firebase Realtime Database: the shared tree and its listeners.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class Repo {

    /** Keys that are whole numbers come first in numeric order, then the others by text. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Long la = asLong(a), lb = asLong(b);
        if (la != null && lb != null) return la.compareTo(lb);
        if (la != null) return -1;
        if (lb != null) return 1;
        return a.compareTo(b);
    };

    private static Long asLong(String key) {
        try {
            return key.matches("-?\\d{1,18}") ? Long.parseLong(key) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Leaf values (String, Long, Double, Boolean) or TreeMap<String, Object> for nodes with children. */
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    static List<String> split(String path) {
        List<String> parts = new ArrayList<>();
        if (path == null) return parts;
        for (String part : path.split("/")) {
            if (!part.isEmpty()) parts.add(part);
        }
        return parts;
    }

    static List<String> child(List<String> path, String child) {
        List<String> result = new ArrayList<>(path);
        result.addAll(split(child));
        return result;
    }

    /** A copy of the value at the path, or null. */
    synchronized Object get(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return copy(node);
    }

    @SuppressWarnings("unchecked")
    void set(List<String> path, Object value) {
        Object normalized = normalize(value);
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            Map<Registration, Object> before = snapshotAll();
            if (path.isEmpty()) {
                root = normalized;
            } else {
                if (!(root instanceof Map)) root = new TreeMap<String, Object>(KEY_ORDER);
                Map<String, Object> node = (Map<String, Object>) root;
                List<Map<String, Object>> trail = new ArrayList<>();
                trail.add(node);
                for (int i = 0; i < path.size() - 1; i++) {
                    Object next = node.get(path.get(i));
                    if (!(next instanceof Map)) {
                        next = new TreeMap<String, Object>(KEY_ORDER);
                        node.put(path.get(i), next);
                    }
                    node = (Map<String, Object>) next;
                    trail.add(node);
                }
                String last = path.get(path.size() - 1);
                if (normalized == null) node.remove(last); else node.put(last, normalized);
                // Nodes left without children disappear, as in the real database.
                for (int i = trail.size() - 1; i > 0; i--) {
                    if (trail.get(i).isEmpty()) trail.get(i - 1).remove(path.get(i - 1)); else break;
                }
                if (((Map<?, ?>) root).isEmpty()) root = null;
            }
            for (Registration registration : registrations) {
                if (!overlaps(registration.path, path)) continue;
                Object old = before.get(registration);
                Object now = get(registration.path);
                registration.collectChanges(old, now, events);
            }
        }
        for (Runnable event : events) main.post(event);
    }

    private Map<Registration, Object> snapshotAll() {
        Map<Registration, Object> values = new java.util.HashMap<>();
        for (Registration registration : registrations) values.put(registration, get(registration.path));
        return values;
    }

    private static boolean overlaps(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    void addValueListener(List<String> path, int limit, ValueEventListener listener) {
        Registration registration = new Registration(path, limit, listener, null);
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            registrations.add(registration);
            registration.collectInitial(get(path), events);
        }
        for (Runnable event : events) main.post(event);
    }

    void addChildListener(List<String> path, int limit, ChildEventListener listener) {
        Registration registration = new Registration(path, limit, null, listener);
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            registrations.add(registration);
            registration.collectInitial(get(path), events);
        }
        for (Runnable event : events) main.post(event);
    }

    synchronized void removeListener(List<String> path, Object listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration registration = registrations.get(i);
            if (registration.path.equals(path) && (registration.valueListener == listener || registration.childListener == listener)) {
                registrations.remove(i);
                registration.removed = true;
            }
        }
    }

    /** Whole numbers become Long, other numbers Double; maps and lists become child nodes. */
    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Byte || value instanceof Short || value instanceof Integer || value instanceof Long) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float || value instanceof Double) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 9.2e18 ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Character) return value.toString();
        Map<String, Object> node = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(entry.getValue());
                if (child != null) node.put(String.valueOf(entry.getKey()), child);
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                Object child = normalize(list.get(i));
                if (child != null) node.put(String.valueOf(i), child);
            }
        } else if (value instanceof Object[]) {
            return normalize(Arrays.asList((Object[]) value));
        } else {
            throw new IllegalArgumentException("Can't store a value of " + value.getClass().getName());
        }
        return node.isEmpty() ? null : node;
    }

    @SuppressWarnings("unchecked")
    static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> result = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) node).entrySet()) {
            result.put(entry.getKey(), copy(entry.getValue()));
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> children(Object node, int limit) {
        Map<String, Object> result = new TreeMap<>(KEY_ORDER);
        if (!(node instanceof Map)) return result;
        List<String> keys = new ArrayList<>(((Map<String, Object>) node).keySet());
        int from = limit > 0 ? Math.max(0, keys.size() - limit) : 0;
        for (String key : keys.subList(from, keys.size())) result.put(key, ((Map<String, Object>) node).get(key));
        return result;
    }

    /** One listener attached at one path; limit 0 means no limitToLast. */
    private final class Registration {
        final List<String> path;
        final int limit;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        volatile boolean removed;

        Registration(List<String> path, int limit, ValueEventListener valueListener, ChildEventListener childListener) {
            this.path = Collections.unmodifiableList(new ArrayList<>(path));
            this.limit = limit;
            this.valueListener = valueListener;
            this.childListener = childListener;
        }

        private String key() {
            return path.isEmpty() ? null : path.get(path.size() - 1);
        }

        private Object visible(Object value) {
            if (limit <= 0 || !(value instanceof Map)) return value;
            Map<String, Object> limited = children(value, limit);
            return limited.isEmpty() ? null : limited;
        }

        void collectInitial(Object value, List<Runnable> events) {
            if (valueListener != null) {
                DataSnapshot snapshot = new DataSnapshot(key(), visible(value));
                events.add(() -> { if (!removed) valueListener.onDataChange(snapshot); });
            } else {
                String previous = null;
                for (Map.Entry<String, Object> entry : children(value, limit).entrySet()) {
                    DataSnapshot snapshot = new DataSnapshot(entry.getKey(), entry.getValue());
                    String prev = previous;
                    events.add(() -> { if (!removed) childListener.onChildAdded(snapshot, prev); });
                    previous = entry.getKey();
                }
            }
        }

        void collectChanges(Object old, Object now, List<Runnable> events) {
            Object oldVisible = visible(old), nowVisible = visible(now);
            if (valueListener != null) {
                if (!java.util.Objects.equals(oldVisible, nowVisible)) {
                    DataSnapshot snapshot = new DataSnapshot(key(), nowVisible);
                    events.add(() -> { if (!removed) valueListener.onDataChange(snapshot); });
                }
                return;
            }
            Map<String, Object> before = children(old, limit), after = children(now, limit);
            for (Map.Entry<String, Object> entry : before.entrySet()) {
                if (!after.containsKey(entry.getKey())) {
                    DataSnapshot snapshot = new DataSnapshot(entry.getKey(), entry.getValue());
                    events.add(() -> { if (!removed) childListener.onChildRemoved(snapshot); });
                }
            }
            String previous = null;
            for (Map.Entry<String, Object> entry : after.entrySet()) {
                DataSnapshot snapshot = new DataSnapshot(entry.getKey(), entry.getValue());
                String prev = previous;
                if (!before.containsKey(entry.getKey())) {
                    events.add(() -> { if (!removed) childListener.onChildAdded(snapshot, prev); });
                } else if (!java.util.Objects.equals(before.get(entry.getKey()), entry.getValue())) {
                    events.add(() -> { if (!removed) childListener.onChildChanged(snapshot, prev); });
                }
                previous = entry.getKey();
            }
        }
    }
}
