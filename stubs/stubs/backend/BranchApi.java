package stubs.backend;

// Stand-in for the Branch link service (api.branch.io) as the Branch Android library 2.x calls it,
// served under /branch: sessions (install, open, close; a session names its identity and the
// identity's link), short links made from the link data the app posts (kept in memory, answered
// under /branch/l/<n>), and credits: no referral rules are set up here, so every identity's
// balance is 0.

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class BranchApi {
    final BackendServer.Routes routes = new BackendServer.Routes();
    private final Store s;
    /** Short links by number: the link data posted for them. */
    private final Map<String, JsonObject> links = new ConcurrentHashMap<>();
    /** Identity ids by device fingerprint, so a device keeps its identity across sessions. */
    private final Map<String, String> identities = new ConcurrentHashMap<>();

    BranchApi(Store store) {
        this.s = store;
        routes.add("POST /v1/install", this::session);
        routes.add("POST /v1/open", this::session);
        routes.add("POST /v1/close", r -> new JsonObject());
        routes.add("POST /v1/url", this::url);
        routes.add("GET /v1/credits/{identity}", r -> balance());
        routes.add("GET /l/{n}", this::link);
    }

    /** Starts a session; a device seen before (by its fingerprint) keeps its identity. */
    private Object session(BackendServer.Req r) {
        JsonObject in = r.json();
        String fingerprint = in.has("device_fingerprint_id") ? in.get("device_fingerprint_id").getAsString()
                : "df" + s.nextNumber("branchDevice");
        String identity = identities.computeIfAbsent(fingerprint, f -> "id" + s.nextNumber("branchIdentity"));
        JsonObject out = new JsonObject();
        out.addProperty("session_id", "s" + s.nextNumber("branchSession"));
        out.addProperty("identity_id", identity);
        out.addProperty("device_fingerprint_id", fingerprint);
        // the identity's own link, which the library keeps as the user's URL
        out.addProperty("link", r.host + "/branch/a/" + Store.str(in, "branch_key") + "?%24identity_id=" + identity);
        JsonObject data = new JsonObject();
        data.addProperty("+clicked_branch_link", false);
        data.addProperty("+is_first_session", r.path.endsWith("install"));
        out.addProperty("data", data.toString());
        return out;
    }

    /** Makes a short link for the posted link data (channel, feature, control parameters...). */
    private Object url(BackendServer.Req r) {
        String n = String.valueOf(s.nextNumber("branchLink"));
        links.put(n, r.json().deepCopy());
        JsonObject out = new JsonObject();
        out.addProperty("url", r.host + "/branch/l/" + n);
        return out;
    }

    /** The data a short link was made with. */
    private Object link(BackendServer.Req r) {
        JsonObject data = links.get(r.p("n"));
        return data != null ? data : BackendServer.Resp.json(404, BackendServer.error("no such link"));
    }

    private Object balance() {
        JsonObject out = new JsonObject();
        out.addProperty("default", 0);
        return out;
    }
}
