package stubs.backend;

// Stand-in for the app's servers: the in-memory store shared by the gateway, Talk, S3 and storage
// parts. Starts from seed.json (company codes, users, catalogues) and keeps what the app sends.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Store {
    final JsonObject seed;
    /** Users by idUser: the full user model, password included (never sent back). */
    final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** Companies: {code, data: CompanyData}. */
    final List<JsonObject> companies = Collections.synchronizedList(new ArrayList<>());
    final Map<String, JsonObject> progress = new ConcurrentHashMap<>();
    final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    final Map<String, JsonObject> coinTrackers = new ConcurrentHashMap<>();
    final Map<String, Integer> coins = new ConcurrentHashMap<>();
    final Map<String, Integer> coinsRedeemed = new ConcurrentHashMap<>();
    final Map<String, String> lastUpdated = new ConcurrentHashMap<>();
    final Set<String> paid = Collections.synchronizedSet(new HashSet<>());
    /** Payment ids already used for a purchase. */
    final Set<String> consumed = Collections.synchronizedSet(new HashSet<>());
    final List<JsonObject> transactions = Collections.synchronizedList(new ArrayList<>());
    final Map<String, JsonObject> tests = new ConcurrentHashMap<>();
    final Map<String, JsonObject> groups = new ConcurrentHashMap<>();
    final Map<String, JsonObject> giftCards = new ConcurrentHashMap<>();
    final Map<String, JsonObject> emailStatus = new ConcurrentHashMap<>();
    final Map<String, List<JsonObject>> myBooks = new ConcurrentHashMap<>();
    final Map<String, String> audioStatus = new ConcurrentHashMap<>();
    final Map<String, String> referralCodes = new ConcurrentHashMap<>();
    /** Remote Config values: key to text, from the seed's "remoteConfig". */
    final Map<String, String> remoteConfig = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> outboxes = new ConcurrentHashMap<>();
    private final Map<String, S3Object> objects = new ConcurrentHashMap<>();
    private final Map<String, AtomicLong> counters = new ConcurrentHashMap<>();

    // Talk backend
    final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** Talk catalogue: courses, plans, batches, sessions (slots), teachers, lessons by id/uuid. */
    final Map<String, JsonObject> courses = new LinkedHashMap<>();
    final Map<String, JsonObject> plans = new LinkedHashMap<>();
    final Map<String, JsonObject> batches = new LinkedHashMap<>();
    final Map<String, JsonObject> slots = new LinkedHashMap<>();
    /** Per user: subscriptions, bookings, course histories. */
    final Map<String, List<JsonObject>> subscriptions = new ConcurrentHashMap<>();
    final Map<String, List<JsonObject>> bookings = new ConcurrentHashMap<>();
    final Map<String, Map<String, JsonObject>> courseHistories = new ConcurrentHashMap<>();

    static final class S3Object {
        final byte[] bytes;
        final String contentType;
        final String lastModified;

        S3Object(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
            SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.ENGLISH);
            f.setTimeZone(TimeZone.getTimeZone("GMT"));
            this.lastModified = f.format(new Date());
        }
    }

    private Store(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : array(seed, "companies")) companies.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : array(seed, "users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            users.put(u.get("idUser").getAsString(), u);
            // a seed user's progress (e.g. the scores the leaderboard ranks) is kept apart from the user model
            if (u.has("progress")) progress.put(u.get("idUser").getAsString(), u.remove("progress").getAsJsonObject());
        }
        for (JsonElement e : array(seed, "giftCards")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            giftCards.put(g.get("code").getAsString(), g);
        }
        if (seed.has("remoteConfig")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("remoteConfig").entrySet()) remoteConfig.put(e.getKey(), e.getValue().getAsString());
        }
        JsonObject talk = seed.has("talk") ? seed.getAsJsonObject("talk") : new JsonObject();
        for (JsonElement e : array(talk, "courses")) courses.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject().deepCopy());
        for (JsonElement e : array(talk, "plans")) plans.put(e.getAsJsonObject().get("uuid").getAsString(), e.getAsJsonObject().deepCopy());
        for (JsonElement e : array(talk, "batches")) batches.put(e.getAsJsonObject().get("uuid").getAsString(), e.getAsJsonObject().deepCopy());
        for (JsonElement e : array(talk, "sessions")) slots.put(e.getAsJsonObject().get("uuid").getAsString(), e.getAsJsonObject().deepCopy());
        // classes the seed users took part in
        for (JsonElement e : array(talk, "bookings")) {
            JsonObject b = new JsonObject();
            b.addProperty("uuid", "B-" + e.getAsJsonObject().get("session").getAsString());
            b.add("session", e.getAsJsonObject().get("session"));
            b.addProperty("intro", false);
            b.addProperty("createdAt", Store.now());
            bookings.computeIfAbsent(e.getAsJsonObject().get("user").getAsString(), k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(b);
        }
    }

    /** Loads the seed: system property backend.seed, else seed.json on the class path or beside the sources. */
    static Store load() throws IOException {
        String path = System.getProperty("backend.seed");
        String text = null;
        if (path != null) {
            text = Files.readString(new File(path).toPath());
        } else {
            try (InputStream in = Store.class.getResourceAsStream("/stubs/backend/seed.json")) {
                if (in != null) text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            File beside = new File("stubs/stubs/backend/seed.json");
            if (text == null && beside.isFile()) text = Files.readString(beside.toPath());
        }
        if (text == null) throw new IOException("seed.json not found (set -Dbackend.seed=<file>)");
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    static JsonArray array(JsonObject o, String name) {
        return o != null && o.has(name) && o.get(name).isJsonArray() ? o.getAsJsonArray(name) : new JsonArray();
    }

    static String str(JsonObject o, String name) {
        return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    static int num(JsonObject o, String name, int fallback) {
        try {
            return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsInt() : fallback;
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    static String isoTime(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    static String uuid() {
        return UUID.randomUUID().toString();
    }

    long nextNumber(String counter) {
        return counters.computeIfAbsent(counter, k -> new AtomicLong()).incrementAndGet();
    }

    List<JsonObject> outbox(String name) {
        return outboxes.computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    // ------------------------------------------------------------------ payments

    void markPaid(String paymentId) {
        paid.add(paymentId);
        BackendServer.log("payment " + paymentId + " marked paid");
    }

    boolean isPaid(String paymentId) {
        return paymentId != null && paid.contains(paymentId);
    }

    // ------------------------------------------------------------------ users

    JsonObject userByEmail(String email) {
        if (email == null) return null;
        for (JsonObject u : users.values()) if (email.equalsIgnoreCase(str(u, "email"))) return u;
        return null;
    }

    JsonObject userByPhone(String phone) {
        if (phone == null || phone.isEmpty()) return null;
        for (JsonObject u : users.values()) if (phone.equals(str(u, "phoneNumber"))) return u;
        return null;
    }

    /** The user model as sent to the app: everything but the password. */
    static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    JsonObject company(String field, String value) {
        synchronized (companies) {
            for (JsonObject c : companies) {
                String v = field.equals("code") ? str(c, "code") : str(c.getAsJsonObject("data"), field);
                if (v != null && v.equalsIgnoreCase(value)) return c;
            }
        }
        return null;
    }

    int balance(String idUser) {
        return coins.getOrDefault(idUser, 0);
    }

    void addCoins(String idUser, int amount) {
        coins.merge(idUser, amount, Integer::sum);
    }

    void touch(String idUser) {
        lastUpdated.put(idUser, now());
    }

    // ------------------------------------------------------------------ S3 objects

    void putObject(String bucket, String key, byte[] bytes, String contentType) {
        objects.put(bucket + "/" + key, new S3Object(bytes, contentType));
    }

    S3Object getObject(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    void deleteObject(String bucket, String key) {
        objects.remove(bucket + "/" + key);
    }

    /** An object of any bucket stored under this key (or "bucket/key"). */
    S3Object findObject(String key) {
        S3Object exact = objects.get(key);
        if (exact != null) return exact;
        for (Map.Entry<String, S3Object> e : objects.entrySet()) {
            if (e.getKey().substring(e.getKey().indexOf('/') + 1).equals(key)) return e.getValue();
        }
        return null;
    }

    /** Whether an object exists under the key in any bucket (keys the app reports after an upload). */
    boolean hasObject(String key) {
        return key != null && findObject(key) != null;
    }

    // ------------------------------------------------------------------ merging updates

    /**
     * Merges an update model into the stored one. Scalars and objects are replaced or merged;
     * lists of records that carry a start time are appended; lists of named entries are replaced
     * entry by entry (same name); lists of plain values gain the values they lack.
     */
    static void merge(JsonObject target, JsonObject update) {
        for (Map.Entry<String, JsonElement> e : update.entrySet()) {
            String k = e.getKey();
            JsonElement v = e.getValue();
            if (v == null || v.isJsonNull()) continue;
            JsonElement old = target.get(k);
            if (v.isJsonObject() && old != null && old.isJsonObject()) {
                merge(old.getAsJsonObject(), v.getAsJsonObject());
            } else if (v.isJsonArray() && old != null && old.isJsonArray()) {
                mergeList(old.getAsJsonArray(), v.getAsJsonArray());
            } else {
                target.add(k, v.deepCopy());
            }
        }
    }

    private static void mergeList(JsonArray target, JsonArray update) {
        for (JsonElement item : update) {
            if (item.isJsonObject()) {
                JsonObject o = item.getAsJsonObject();
                boolean record = o.has("startTime") || o.has("timeStart");
                String name = str(o, "name");
                int at = -1;
                if (!record && name != null) {
                    for (int i = 0; i < target.size(); i++) {
                        JsonElement t = target.get(i);
                        if (t.isJsonObject() && name.equals(str(t.getAsJsonObject(), "name"))) at = i;
                    }
                }
                if (at >= 0) target.set(at, o.deepCopy());
                else target.add(o.deepCopy());
            } else if (!target.contains(item)) {
                target.add(item.deepCopy());
            }
        }
    }
}
