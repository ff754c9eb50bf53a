package stubs.backend;

// Stand-in for the app's servers: the API gateway (/gateway), the Talk REST backend (/api, and the
// root paths its service names with a leading slash), S3 object storage (/s3/<bucket>/<key>), the
// storage download of the question database (/storage/<path>) and the help-desk ticket API
// (/helpdesk). One in-memory store, seeded from seed.json beside this file.
//
// Start: BackendServer.main [port] (default 8765, or -Dbackend.port), run from the project folder so
// stubs/stubs/backend/seed.json is found (else -Dbackend.seed=<file>); tests call start(port) / stop().
// Other settings: -Dbackend.storage.dir=<folder> for /storage downloads. The log (stderr) shows every
// request, each SMS text (OTPs included) and each mail the server would send. Payments stay unpaid
// until a test calls markPaid(paymentId).

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class BackendServer {
    public static final int DEFAULT_PORT = 8765;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static HttpServer server;
    private static Store store;
    private static Gateway gateway;
    private static Talk talk;
    private static BranchApi branch;

    private BackendServer() {
    }

    /** Starts the server on 127.0.0.1 with a fresh store loaded from the seed; returns the port. */
    public static synchronized int start(int port) {
        stop();
        try {
            store = Store.load();
            gateway = new Gateway(store);
            talk = new Talk(store);
            branch = new BranchApi(store);
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", BackendServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            log("listening on http://127.0.0.1:" + server.getAddress().getPort());
            return server.getAddress().getPort();
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen on port " + port, e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The store of the running server (tests read and arrange data through it). */
    public static Store store() {
        return store;
    }

    /** Marks a payment (gateway transaction id or payment id) as paid; only tests call this. */
    public static void markPaid(String paymentId) {
        store.markPaid(paymentId);
    }

    /** Drops every request's connection unanswered while false, as a phone that has lost its network would find; only tests call this. */
    public static void setReachable(boolean up) {
        reachable = up;
    }

    private static volatile boolean reachable = true;

    /** Sets a Remote Config value, as the app's publisher would in the console; only tests call this. */
    public static void setRemoteConfig(String key, String value) {
        store.remoteConfig.put(key, value);
    }

    /** Every SMS the server was asked to send, newest last (also written to the log). */
    public static List<JsonObject> smsOutbox() {
        return store.outbox("sms");
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", DEFAULT_PORT);
        start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(BackendServer::stop));
        try {
            Thread.currentThread().join();
        } catch (InterruptedException ignored) {
        }
    }

    static void log(String message) {
        System.err.println("[backend] " + message);
    }

    // ------------------------------------------------------------------ request plumbing

    /** One request: method, path (prefix removed), query, headers, body; path parameters after matching. */
    static final class Req {
        final String method;
        String path;
        final Map<String, List<String>> query;
        final Headers headers;
        final byte[] body;
        final Map<String, String> params = new LinkedHashMap<>();
        final String host;
        private JsonObject json;

        Req(HttpExchange ex, byte[] body) {
            this.method = ex.getRequestMethod();
            this.path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            this.query = parseForm(ex.getRequestURI().getRawQuery());
            this.headers = ex.getRequestHeaders();
            this.body = body;
            String h = headers.getFirst("Host");
            this.host = "http://" + (h != null ? h : "127.0.0.1:" + ex.getLocalAddress().getPort());
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        String p(String name) {
            return params.get(name);
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        JsonObject json() {
            if (json == null) {
                JsonElement e = body.length == 0 ? null : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return json;
        }

        JsonElement jsonElement() {
            return body.length == 0 ? null : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }

        Map<String, List<String>> form() {
            return parseForm(new String(body, StandardCharsets.UTF_8));
        }

        String f(String name) {
            List<String> v = form().get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }
    }

    /** An answer: status code, content type and bytes. */
    static final class Resp {
        final int code;
        final String type;
        final byte[] bytes;
        final Map<String, String> headers = new LinkedHashMap<>();

        Resp(int code, String type, byte[] bytes) {
            this.code = code;
            this.type = type;
            this.bytes = bytes;
        }

        static Resp json(int code, Object body) {
            String text = body instanceof JsonElement ? GSON.toJson((JsonElement) body) : GSON.toJson(body);
            return new Resp(code, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Routes of one server: "METHOD /a/{x}/b" patterns in order. */
    static final class Routes {
        private final List<String[]> patterns = new ArrayList<>();
        private final List<Handler> handlers = new ArrayList<>();

        void add(String route, Handler handler) {
            patterns.add(route.split(" ", 2));
            handlers.add(handler);
        }

        /** The handler's answer, or null when no route matches. */
        Resp dispatch(Req r) throws Exception {
            String[] segs = split(r.path);
            for (int i = 0; i < patterns.size(); i++) {
                String[] pat = patterns.get(i);
                if (!pat[0].equals(r.method)) continue;
                String[] ps = split(pat[1]);
                if (ps.length != segs.length) continue;
                Map<String, String> found = new LinkedHashMap<>();
                boolean ok = true;
                for (int j = 0; j < ps.length && ok; j++) {
                    if (ps[j].startsWith("{")) found.put(ps[j].substring(1, ps[j].length() - 1), decode(segs[j]));
                    else ok = ps[j].equals(segs[j]);
                }
                if (!ok) continue;
                r.params.clear();
                r.params.putAll(found);
                Object out = handlers.get(i).handle(r);
                return out instanceof Resp ? (Resp) out : Resp.json(200, out);
            }
            return null;
        }
    }

    static String[] split(String path) {
        return java.util.Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).toArray(String[]::new);
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static Map<String, List<String>> parseForm(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    private static void handle(HttpExchange ex) throws IOException {
        if (!reachable) {
            ex.close();
            return;
        }
        Resp resp;
        Req r = null;
        try {
            r = new Req(ex, readAll(ex.getRequestBody()));
            resp = route(r);
            if (resp == null) resp = Resp.json(404, error("no such endpoint: " + r.method + " " + r.path));
        } catch (Exception e) {
            log("error on " + (r != null ? r.method + " " + r.path : ex.getRequestURI()) + ": " + e);
            resp = Resp.json(500, error(String.valueOf(e.getMessage())));
        }
        if (r != null) log(r.method + " " + ex.getRequestURI() + " -> " + resp.code);
        resp.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.getResponseHeaders().set("Content-Type", resp.type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(resp.bytes.length));
        ex.sendResponseHeaders(resp.code, head ? -1 : resp.bytes.length == 0 ? -1 : resp.bytes.length);
        if (!head && resp.bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(resp.bytes);
            }
        }
        ex.close();
    }

    private static Resp route(Req r) throws Exception {
        String p = r.path;
        if (p.equals("/gateway") || p.startsWith("/gateway/")) {
            r.path = p.substring("/gateway".length());
            return gateway.routes.dispatch(r);
        }
        if (p.startsWith("/s3/")) return s3(r, p.substring(4));
        if (p.startsWith("/storage/")) return storage(r, decode(p.substring(9)));
        if (p.startsWith("/helpdesk/")) return helpdesk(r);
        // Firebase Remote Config's values, and the Branch link service (BranchApi)
        if (p.equals("/remoteconfig") && r.method.equals("GET")) return Resp.json(200, store.remoteConfig);
        if (p.startsWith("/branch/")) {
            r.path = p.substring("/branch".length());
            return branch.routes.dispatch(r);
        }
        // The Talk service names some paths relative to its base URL (/api/...) and some from the root.
        if (p.startsWith("/api/")) r.path = p.substring(4);
        return talk.routes.dispatch(r);
    }

    static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "error");
        o.addProperty("message", message);
        JsonObject err = new JsonObject();
        err.addProperty("message", message);
        o.add("error", err);
        return o;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ S3, storage, help desk

    /** Path-style S3: PUT stores the object, GET/HEAD return it; query parameters (presigning) are ignored. */
    private static Resp s3(Req r, String rest) throws Exception {
        int slash = rest.indexOf('/');
        if (slash < 0) return s3Error(400, "InvalidRequest", "no object key");
        String bucket = decode(rest.substring(0, slash));
        String key = decode(rest.substring(slash + 1));
        switch (r.method) {
            case "PUT": {
                store.putObject(bucket, key, r.body, r.header("Content-Type"));
                log("S3 stored " + bucket + "/" + key + " (" + r.body.length + " bytes)");
                Resp resp = new Resp(200, "application/xml", new byte[0]);
                resp.headers.put("ETag", "\"" + md5(r.body) + "\"");
                return resp;
            }
            case "GET":
            case "HEAD": {
                Store.S3Object o = store.getObject(bucket, key);
                if (o == null) return s3Error(404, "NoSuchKey", "The specified key does not exist.");
                Resp resp = new Resp(200, o.contentType != null ? o.contentType : "application/octet-stream", o.bytes);
                resp.headers.put("ETag", "\"" + md5(o.bytes) + "\"");
                resp.headers.put("Last-Modified", o.lastModified);
                return resp;
            }
            case "DELETE":
                store.deleteObject(bucket, key);
                return new Resp(204, "application/xml", new byte[0]);
            default:
                return s3Error(405, "MethodNotAllowed", r.method);
        }
    }

    private static Resp s3Error(int code, String s3Code, String message) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + s3Code + "</Code><Message>" + message
                + "</Message></Error>";
        return new Resp(code, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Storage downloads: an object stored through S3 under that key, else a file of the storage
     * folder (system property backend.storage.dir); a missing X.zip is made from a file X there
     * or from src/main/assets/databases/X.
     */
    private static Resp storage(Req r, String path) throws IOException {
        if (!r.method.equals("GET") && !r.method.equals("HEAD")) return null;
        Store.S3Object o = store.findObject(path);
        if (o != null) return new Resp(200, o.contentType != null ? o.contentType : "application/octet-stream", o.bytes);
        File dir = storageDir();
        File file = new File(dir, path).getCanonicalFile();
        if (!file.getPath().startsWith(dir.getCanonicalPath())) return Resp.json(403, error("outside the storage folder"));
        if (file.isFile()) return new Resp(200, "application/octet-stream", Files.readAllBytes(file.toPath()));
        File plain = new File(file.getPath().replaceFirst("\\.zip$", ""));
        // the question database the app ships is the fallback for a database zip nobody placed
        if (!plain.isFile()) plain = new File("src/main/assets/databases", plain.getName());
        if (file.getName().endsWith(".zip") && plain.isFile()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry(plain.getName()));
                zip.write(Files.readAllBytes(plain.toPath()));
                zip.closeEntry();
            }
            return new Resp(200, "application/zip", out.toByteArray());
        }
        return Resp.json(404, error("no object " + path));
    }

    static File storageDir() {
        String dir = System.getProperty("backend.storage.dir");
        if (dir != null) return new File(dir);
        File beside = new File("stubs/stubs/backend/storage");
        return beside.isDirectory() ? beside : new File("storage");
    }

    /** Help-desk tickets: POST stores the ticket and answers it with its id. */
    private static Resp helpdesk(Req r) {
        if (!r.method.equals("POST")) return null;
        JsonObject ticket = r.json().deepCopy();
        ticket.addProperty("id", store.nextNumber("ticket"));
        ticket.addProperty("created_at", Store.now());
        store.outbox("tickets").add(ticket);
        log("help-desk ticket " + ticket.get("id") + ": " + ticket.get("subject"));
        return Resp.json(201, ticket);
    }

    static String md5(byte[] bytes) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
