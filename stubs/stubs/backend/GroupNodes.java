package stubs.backend;

// Stand-in for the app's servers: the part of the group server that keeps the Firebase Realtime
// Database in step with its groups, as the real one does, since the app reads its groups from there
// (InfoClass, GroupsPageFragment, ChatFragment, GroupsBaseActivity.FetchMember). After each group
// request the gateway hands the group here, which writes through the public API of the database
// stand-in (stubs/com/google/firebase/database, the tree of the app's process):
//   users/<uid>/groups              the user's group ids, in the order joined (index -> id)
//   groups/<gid>/info               name, access_code, admins/0, image; count 0 when made
//   groups/<gid>/members/<uid>      name, image ("none" without one), score (the user's total score)
//   groups/<gid>/chat/<push id>     a notice of the change: not_info (made), not_add (joined or
//                                   added), not_left (left), not_cross (removed by the admin); the
//                                   notice is also the group's info/last_msg and last_time
// A deleted group's node goes and leaves its members' lists. The database is the app's
// (-Dbackend.database.url, default the address the app names); with no Android runtime in the
// process (the server run alone) there is no database to write, and nothing is written.

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.ToIntFunction;

import static stubs.backend.Store.str;

final class GroupNodes {
    private static final String DATABASE = System.getProperty("backend.database.url", "https://your-project-id.firebaseio.com");

    private final Store s;
    private final ToIntFunction<String> score;
    /** What was last written: each group's members, each user's groups in the order joined. */
    private final Map<String, List<String>> membersOf = new HashMap<>();
    private final Map<String, List<String>> groupsOf = new HashMap<>();
    private boolean noDatabase;

    GroupNodes(Store store, ToIntFunction<String> score) {
        this.s = store;
        this.score = score;
    }

    /** Writes the group as the store now holds it (gone when deleted); actor is the user who asked. */
    synchronized void sync(String gid, String actor) {
        if (noDatabase || gid == null) return;
        try {
            write(gid, actor);
        } catch (LinkageError e) {
            noDatabase = true;
            BackendServer.log("no Realtime Database in this process: group nodes are not written (" + e + ")");
        }
    }

    private void write(String gid, String actor) {
        JsonObject g = s.groups.get(gid);
        List<String> before = membersOf.getOrDefault(gid, new ArrayList<>());
        List<String> now = new ArrayList<>();
        if (g != null) for (JsonElement m : g.getAsJsonArray("members")) if (s.users.containsKey(m.getAsString())) now.add(m.getAsString());

        if (g == null) {
            set("groups/" + gid, null);
        } else {
            String info = "groups/" + gid + "/info/";
            if (!membersOf.containsKey(gid)) set(info + "count", 0);
            set(info + "name", str(g, "name"));
            set(info + "access_code", str(g, "accessCode"));
            set(info + "admins", List.of(str(g, "admin")));
            set(info + "image", str(g, "image") != null ? str(g, "image") : "0");
            for (String uid : now) {
                JsonObject u = s.users.get(uid);
                Map<String, Object> member = new LinkedHashMap<>();
                member.put("name", str(u, "firstName"));
                member.put("image", str(u, "profilePic") != null ? str(u, "profilePic") : "none");
                member.put("score", score.applyAsInt(uid));
                set("groups/" + gid + "/members/" + uid, member);
            }
            if (!membersOf.containsKey(gid)) notice(gid, actor, "not_info", name(actor) + " made the group " + str(g, "name"));
        }
        for (String uid : now) {
            if (before.contains(uid)) continue;
            groupsOf.computeIfAbsent(uid, k -> new ArrayList<>()).add(gid);
            set("users/" + uid + "/groups", groupsOf.get(uid));
            if (!uid.equals(actor)) notice(gid, uid, "not_add", name(uid) + " was added");
            else if (membersOf.containsKey(gid)) notice(gid, uid, "not_add", name(uid) + " joined");
        }
        for (String uid : before) {
            if (now.contains(uid)) continue;
            List<String> groups = groupsOf.getOrDefault(uid, new ArrayList<>());
            groups.remove(gid);
            set("users/" + uid + "/groups", groups);
            if (g == null) continue;
            set("groups/" + gid + "/members/" + uid, null);
            notice(gid, uid, uid.equals(actor) ? "not_left" : "not_cross", name(uid) + (uid.equals(actor) ? " left" : " was removed"));
        }
        if (g == null) membersOf.remove(gid); else membersOf.put(gid, now);
    }

    private String name(String uid) {
        JsonObject u = uid == null ? null : s.users.get(uid);
        return u != null && str(u, "firstName") != null ? str(u, "firstName") : "Someone";
    }

    /** A row of the group's timeline, as the app's ChatAdapter shows one of these types. */
    private void notice(String gid, String uid, String type, String message) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("message", message);
        row.put("created_at", now());
        row.put("idUser", uid);
        row.put("type", type);
        com.google.firebase.database.FirebaseDatabase.getInstance().getReferenceFromUrl(DATABASE + "/groups/" + gid + "/chat").push().setValue(row);
        set("groups/" + gid + "/info/last_msg", message);
        set("groups/" + gid + "/info/last_time", row.get("created_at"));
    }

    private static void set(String path, Object value) {
        com.google.firebase.database.FirebaseDatabase.getInstance().getReferenceFromUrl(DATABASE + "/" + path).setValue(value);
    }

    /** The app's time format (Constants.getCurrentTime): UTC, yyyy-MM-dd HH:mm:ss. */
    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }
}
