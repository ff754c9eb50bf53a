package stubs.backend;

// Stand-in for the app's servers: the Talk (live classes) REST backend of repository/ZensatraService,
// served under /api and at the root paths the service names with a leading slash. JSON names are the
// @SerializedName keys of skeleton/pojo. Users are known by the bearer token that update_phone,
// initialize_account(_from_token) and /o/token/ hand out.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static stubs.backend.Store.array;
import static stubs.backend.Store.num;
import static stubs.backend.Store.str;

final class Talk {
    final BackendServer.Routes routes = new BackendServer.Routes();
    private final Store s;

    Talk(Store store) {
        this.s = store;
        // slots in the seed are given relative to today: in_days, at (HH:mm, UTC), minutes; or to
        // the server's start: in_minutes
        for (JsonObject slot : s.slots.values()) {
            if (!slot.has("in_days") && !slot.has("in_minutes")) continue;
            ZonedDateTime start = slot.has("in_minutes")
                    ? ZonedDateTime.now(ZoneOffset.UTC).withNano(0).plusMinutes(slot.get("in_minutes").getAsInt())
                    : LocalDate.now(ZoneOffset.UTC).plusDays(slot.get("in_days").getAsInt())
                    .atTime(LocalTime.parse(str(slot, "at"))).atZone(ZoneOffset.UTC);
            slot.addProperty("start_time", Store.isoTime(start.toInstant().toEpochMilli()));
            slot.addProperty("end_time", Store.isoTime(start.plusMinutes(num(slot, "minutes", 60)).toInstant().toEpochMilli()));
        }
        // batches too (in_days, at, minutes, weeks): a weekday batch starts on the Monday on or after
        // in_days, meets daily at its time and ends on the Friday of its last week
        for (JsonObject b : s.batches.values()) {
            if (!b.has("in_days")) continue;
            ZonedDateTime start = LocalDate.now(ZoneOffset.UTC).plusDays(b.get("in_days").getAsInt()).with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY))
                    .atTime(LocalTime.parse(str(b, "at"))).atZone(ZoneOffset.UTC);
            JsonObject day = new JsonObject();
            day.addProperty("start_time", Store.isoTime(start.toInstant().toEpochMilli()));
            day.addProperty("end_time", Store.isoTime(start.plusMinutes(num(b, "minutes", 60)).toInstant().toEpochMilli()));
            JsonArray days = new JsonArray();
            days.add(day);
            b.add("sessions_per_day", days);
            b.add("start_time", day.get("start_time"));
            b.addProperty("end_time", Store.isoTime(start.plusDays(num(b, "weeks", 1) * 7L - 3).plusMinutes(num(b, "minutes", 60)).toInstant().toEpochMilli()));
        }
        // accounts and tokens
        routes.add("POST /zensatra_app/student/update_phone/", r -> phone(r, str(r.json(), "user_id"), str(r.json(), "mob_number")));
        routes.add("POST /zensatra_app/student/phone/", r -> phone(r, r.f("user_id"), r.f("mob_number")));
        routes.add("POST /zensatra_app/student/initialize_account_from_token/", r -> initAccount(s.users.get(String.valueOf(tokenUser(r.f("token"), r.f("user_id"))))));
        routes.add("POST /zensatra_app/student/initialize_account/", r -> initAccount(s.userByEmail(r.f("email"))));
        routes.add("POST /o/token/", this::refresh);
        // catalogue and app info
        routes.add("GET /zensatra_app/app_info/app_content/", this::advertisement);
        routes.add("GET /zensatra_app/app_info/conversion/", this::conversion);
        routes.add("GET /zensatra_app/app_info/plan_types/", r -> ads("plan_type", r.q("course_id")));
        routes.add("GET /zensatra_app/app_info/app_tiles/", r -> ads("tile", null));
        routes.add("GET /course/CourseViewSet", r -> enrolled(r));
        routes.add("GET /zensatra_app/student/course_view/", r -> enrolled(r));
        routes.add("GET /zensatra_app/student/course_properties/", this::courseProperties);
        routes.add("GET /zensatra_app/student/curriculum/", this::curriculum);
        routes.add("GET /library/StudentResourceView/{lessonId}", this::lessonResources);
        routes.add("GET /zensatra_app/student/teacher/", this::teachers);
        routes.add("GET /student/subscription/plans/", r -> listing(plansOf(r.q("course_id"))));
        routes.add("GET /student/subscription_plan/", r -> found(s.plans.get(String.valueOf(r.q("plan_uuid"))), "No such plan"));
        routes.add("GET /student/course/batch/upcoming/", this::batchesOf);
        routes.add("GET /student/batch_info/", r -> found(s.batches.get(String.valueOf(r.q("batch_uuid"))), "No such batch"));
        routes.add("GET /student/course/intro/upcoming/", r -> slotsOf(r, true));
        routes.add("GET /student/course/session/upcoming/", r -> slotsOf(r, false));
        routes.add("GET /student/upcoming_topics_ungrouped/", this::topics);
        // the user's own data
        routes.add("POST /zensatra_app/student/course/initialize_course/", this::initializeCourse);
        routes.add("GET /student/get_course_history/", this::courseProgress);
        routes.add("POST /student/subscription/create/", this::subscribeWithCoins);
        routes.add("POST /student/subscription/purchase/", this::purchase);
        // a learner who never had a plan gets none (MyPlanFragment then shows its no-plans panel)
        routes.add("GET /student/subscription/", r -> user(r) != null && subscriptionsOf(user(r)).isEmpty() ? sub(false, null, "No plans") : userPlans(r));
        routes.add("GET /student/subscription/active/", this::activeSubscription);
        routes.add("POST /student/group/booking/", this::book);
        routes.add("POST /student/booking/batch/", this::bookBatch);
        routes.add("DELETE /student/session/cancel/{uuid}/", this::cancel);
        routes.add("GET /student/upcoming_schedule/", this::upcoming);
        routes.add("GET /student/session/history/", r -> user(r) == null ? unauthorized() : server(history(user(r), null)));
        routes.add("GET /student/session/history/few/", r -> user(r) == null ? unauthorized() : server(pageOf(history(user(r), null), r.q("page"))));
        routes.add("GET /student/resources/", r -> user(r) == null ? unauthorized() : server(history(user(r), null)));
        routes.add("GET /student/resources/few/", r -> user(r) == null ? unauthorized() : pageOf(history(user(r), r.q("course_id")), r.q("page")));
        routes.add("GET /student/session/{sessionId}", this::session);
        routes.add("GET /zensatra_app/student/session_for_rating/", this::sessionToRate);
        routes.add("GET /zensatra_app/student/home/", this::home);
        routes.add("POST /events/session/activity/", r -> record(r, "sessionEvents"));
        routes.add("POST /student/feedback/", this::feedback);
    }

    // ------------------------------------------------------------------ helpers

    private String user(BackendServer.Req r) {
        String auth = r.header("Authorization");
        if (auth == null || !auth.contains(" ")) return null;
        return s.accessTokens.get(auth.substring(auth.indexOf(' ') + 1).trim());
    }

    private static BackendServer.Resp unauthorized() {
        JsonObject o = new JsonObject();
        o.addProperty("detail", "Authentication credentials were not provided or have expired.");
        return BackendServer.Resp.json(401, o);
    }

    private static JsonObject server(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", data != null);
        o.add("data", data);
        return o;
    }

    private static Object found(JsonObject item, String missing) {
        if (item != null) return server(item);
        JsonObject o = server(null);
        o.addProperty("error", missing);
        return o;
    }

    private static JsonObject sub(boolean success, JsonElement data, String error) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.add("data", data);
        if (error != null) o.addProperty("error", error);
        return o;
    }

    private static JsonObject listing(JsonArray data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("success", true);
        return o;
    }

    private Object record(BackendServer.Req r, String outbox) {
        JsonElement body = r.jsonElement();
        JsonObject item = new JsonObject();
        item.addProperty("user", user(r));
        item.add("body", body);
        s.outbox(outbox).add(item);
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("success", true);
        return o;
    }

    private JsonObject issueToken(String idUser) {
        String access = Store.uuid().replace("-", "");
        String refresh = Store.uuid().replace("-", "");
        s.accessTokens.put(access, idUser);
        s.refreshTokens.put(refresh, idUser);
        JsonObject t = new JsonObject();
        t.addProperty("access_token", access);
        t.addProperty("token_type", "Bearer");
        t.addProperty("expires_in", 36000);
        t.addProperty("scope", "read write");
        t.addProperty("refresh_token", refresh);
        return t;
    }

    private static long millis(String iso) {
        return iso == null ? 0 : java.time.Instant.parse(iso).toEpochMilli();
    }

    private List<JsonObject> bookingsOf(String idUser) {
        return s.bookings.computeIfAbsent(idUser, k -> new CopyOnWriteArrayList<>());
    }

    private List<JsonObject> subscriptionsOf(String idUser) {
        return s.subscriptions.computeIfAbsent(idUser, k -> new CopyOnWriteArrayList<>());
    }

    // ------------------------------------------------------------------ accounts

    private Object phone(BackendServer.Req r, String idUser, String phone) {
        JsonObject u = idUser == null ? null : s.users.get(idUser);
        JsonObject o = new JsonObject();
        if (u == null) {
            o.addProperty("status", "error");
            o.addProperty("success", false);
            return o;
        }
        if (phone != null) u.addProperty("phoneNumber", phone);
        // the app sends the number here once its OTP was confirmed
        u.addProperty("phoneVerified", true);
        s.touch(idUser);
        o.addProperty("status", "success");
        o.addProperty("success", true);
        o.add("token", issueToken(idUser));
        return o;
    }

    /** The user a Firebase token (the gateway's unsigned JWT) names, else the given user id. */
    private static String tokenUser(String token, String userId) {
        try {
            String claims = new String(java.util.Base64.getUrlDecoder().decode(token.split("\\.")[1]), java.nio.charset.StandardCharsets.UTF_8);
            return com.google.gson.JsonParser.parseString(claims).getAsJsonObject().get("uid").getAsString();
        } catch (RuntimeException e) {
            return userId;
        }
    }

    private Object initAccount(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("userExists", u != null);
        o.addProperty("status", u != null ? "success" : "error");
        if (u != null) {
            JsonObject details = new JsonObject();
            details.addProperty("uuid", str(u, "idUser"));
            o.add("student_details", details);
            o.add("token", issueToken(str(u, "idUser")));
        }
        return o;
    }

    private Object refresh(BackendServer.Req r) {
        String idUser = s.refreshTokens.remove(String.valueOf(r.f("refresh_token")));
        if (idUser == null) {
            JsonObject o = new JsonObject();
            o.addProperty("error", "invalid_grant");
            return BackendServer.Resp.json(400, o);
        }
        return issueToken(idUser);
    }

    // ------------------------------------------------------------------ catalogue

    private JsonObject talkSeed() {
        return s.seed.has("talk") ? s.seed.getAsJsonObject("talk") : new JsonObject();
    }

    private Object advertisement(BackendServer.Req r) {
        for (JsonElement e : array(talkSeed(), "advertisements")) {
            if (String.valueOf(r.q("type")).equals(str(e.getAsJsonObject(), "type"))) return e;
        }
        return BackendServer.Resp.json(404, BackendServer.error("no content of type " + r.q("type")));
    }

    private Object conversion(BackendServer.Req r) {
        JsonObject rate = talkSeed().has("coinRate") ? talkSeed().getAsJsonObject("coinRate") : new JsonObject();
        int coins = r.q("coins") != null ? Integer.parseInt(r.q("coins")) : 0;
        JsonObject o = new JsonObject();
        o.addProperty("INR", Math.round(coins * rate.get("INR").getAsDouble()));
        o.addProperty("USD", (float) (coins * rate.get("USD").getAsDouble()));
        o.addProperty("coins", coins);
        return o;
    }

    private JsonArray ads(String type, String course) {
        JsonArray out = new JsonArray();
        for (JsonElement e : array(talkSeed(), "advertisements")) {
            JsonObject a = e.getAsJsonObject();
            if (type.equals(str(a, "type")) && (course == null || str(a, "course") == null || course.equals(str(a, "course")))) out.add(a);
        }
        return out;
    }

    private JsonObject courseHistory(String idUser, String courseId) {
        JsonObject h = s.courseHistories.getOrDefault(idUser, Map.of()).get(courseId);
        return h;
    }

    private Object enrolled(BackendServer.Req r) {
        String u = user(r);
        JsonArray courses = new JsonArray();
        // the courses the user's histories hold come only with those histories
        Map<String, JsonObject> held = u == null ? Map.of() : s.courseHistories.getOrDefault(u, Map.of());
        s.courses.forEach((id, c) -> { if (!held.containsKey(id)) courses.add(c); });
        JsonArray histories = new JsonArray();
        held.values().forEach(h -> histories.add(withProgress(u, h)));
        JsonObject o = new JsonObject();
        o.add("course_history", histories);
        o.add("courses", courses);
        return o;
    }

    /** A course history with the counts of lessons and attended sessions filled in. */
    private JsonObject withProgress(String idUser, JsonObject h) {
        String courseId = str(h.getAsJsonObject("course"), "id");
        int lessons = array(talkSeed().getAsJsonObject("lessons"), courseId).size();
        int attended = 0;
        for (JsonObject b : bookingsOf(idUser)) {
            JsonObject slot = s.slots.get(str(b, "session"));
            if (slot != null && courseId.equals(str(slot, "course")) && millis(str(slot, "end_time")) < System.currentTimeMillis()) attended++;
        }
        JsonObject out = h.deepCopy();
        // the classes left on the user's plans of the course, under the name Course.slotsLeft reads for its type
        Integer left = null;
        for (JsonObject sub : subscriptionsOf(idUser)) {
            if (courseId.equals(str(sub, "course")) && millis(str(sub, "end_time")) > System.currentTimeMillis()) left = (left == null ? 0 : left) + num(sub, "remaining_class", 0);
        }
        JsonObject props = out.getAsJsonObject("course").getAsJsonObject("properties");
        if (left != null) props.addProperty("days".equals(str(props, "validity_type")) ? "remaining_slots" : "remaining_duration", left);
        out.addProperty("lesson_count", lessons);
        out.addProperty("lesson_attended", attended);
        out.addProperty("percentageCompleted", lessons == 0 ? 0.0 : Math.min(100.0, attended * 100.0 / lessons));
        return out;
    }

    private Object courseProperties(BackendServer.Req r) {
        String u = user(r);
        JsonArray out = new JsonArray();
        if (u != null) {
            JsonObject h = courseHistory(u, r.q("course_id"));
            if (h != null) out.add(withProgress(u, h));
        }
        return out;
    }

    private Object curriculum(BackendServer.Req r) {
        JsonArray out = new JsonArray();
        // the app asks by the learner's difficulty (Easy, Medium, Advanced); lessons hold its rank
        int rank = java.util.Arrays.asList("Easy", "Medium", "Advanced").indexOf(r.q("level")) + 1;
        for (JsonElement e : array(talkSeed().getAsJsonObject("lessons"), String.valueOf(r.q("course_id")))) {
            if (rank == 0 || String.valueOf(rank).equals(str(e.getAsJsonObject(), "level"))) out.add(e);
        }
        return out;
    }

    private Object lessonResources(BackendServer.Req r) {
        JsonObject lessons = talkSeed().getAsJsonObject("lessons");
        for (Map.Entry<String, JsonElement> c : lessons.entrySet()) {
            for (JsonElement e : c.getValue().getAsJsonArray()) {
                if (r.p("lessonId").equals(str(e.getAsJsonObject(), "id"))) return array(e.getAsJsonObject(), "library");
            }
        }
        return new JsonArray();
    }

    private Object teachers(BackendServer.Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : array(talkSeed(), "teachers")) {
            JsonArray courses = array(e.getAsJsonObject(), "courses");
            if (r.q("course_id") == null || courses.size() == 0 || courses.contains(new JsonPrimitive(r.q("course_id")))) list.add(e);
        }
        return pageOf(list, r.q("page"));
    }

    private static JsonObject pageOf(JsonElement all, String pageParam) {
        JsonArray list = all != null && all.isJsonArray() ? all.getAsJsonArray() : new JsonArray();
        int page = pageParam != null && !pageParam.isEmpty() ? Math.max(1, Integer.parseInt(pageParam)) : 1;
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(list.size(), page * 10); i++) results.add(list.get(i));
        JsonObject links = new JsonObject();
        links.addProperty("next", page * 10 < list.size() ? String.valueOf(page + 1) : null);
        links.addProperty("previous", page > 1 ? String.valueOf(page - 1) : null);
        JsonObject o = new JsonObject();
        o.addProperty("count", list.size());
        o.add("results", results);
        o.add("links", links);
        return o;
    }

    private JsonArray plansOf(String courseId) {
        JsonArray out = new JsonArray();
        for (JsonObject p : s.plans.values()) if (courseId == null || courseId.equals(str(p, "course"))) out.add(p);
        return out;
    }

    private Object batchesOf(BackendServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject b : s.batches.values()) {
            // a batch that has started is no longer offered
            if (millis(str(b, "start_time")) < System.currentTimeMillis()) continue;
            if ((r.q("course") == null || r.q("course").equals(str(b, "course")))
                    && (r.q("level_name") == null || r.q("level_name").isEmpty() || r.q("level_name").equals(str(b, "level_name")))) out.add(b);
        }
        return listing(out);
    }

    /** Upcoming slots of a course (intro or regular), with this user's place on each. */
    private Object slotsOf(BackendServer.Req r, boolean intro) {
        String u = user(r);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject slot : s.slots.values()) {
            boolean isIntro = "intro".equals(str(slot, "type"));
            if (isIntro != intro || !String.valueOf(r.q("course")).equals(str(slot, "course"))) continue;
            if (millis(str(slot, "start_time")) < System.currentTimeMillis()) continue;
            JsonObject copy = slot.deepCopy();
            copy.addProperty("joined", u != null && bookingOf(u, str(slot, "uuid")) != null);
            found.add(copy);
        }
        found.sort((a, b) -> Long.compare(millis(str(a, "start_time")), millis(str(b, "start_time"))));
        JsonArray data = new JsonArray();
        found.forEach(data::add);
        JsonObject page = pageOf(data, r.q("page") != null && !"0".equals(r.q("page")) ? r.q("page") : null);
        JsonObject o = new JsonObject();
        o.add("link", page.get("links"));
        o.addProperty("first_booking", u == null || bookingsOf(u).isEmpty());
        o.add("data", page.get("results"));
        o.addProperty("success", true);
        return o;
    }

    private JsonObject bookingOf(String idUser, String slotUuid) {
        for (JsonObject b : bookingsOf(idUser)) if (String.valueOf(slotUuid).equals(str(b, "session"))) return b;
        return null;
    }

    /** Topics of the course's upcoming sessions; weekday/weekend lists when asked with "new". */
    private Object topics(BackendServer.Req r) {
        String u = user(r);
        JsonArray weekday = new JsonArray(), weekend = new JsonArray(), all = new JsonArray();
        List<JsonObject> slots = new ArrayList<>(s.slots.values());
        slots.sort((a, b) -> Long.compare(millis(str(a, "start_time")), millis(str(b, "start_time"))));
        for (JsonObject slot : slots) {
            if (!String.valueOf(r.q("course_id")).equals(str(slot, "course")) || "intro".equals(str(slot, "type"))) continue;
            if (millis(str(slot, "start_time")) < System.currentTimeMillis()) continue;
            JsonObject t = new JsonObject();
            String start = str(slot, "start_time");
            t.addProperty("date", start);
            t.addProperty("topics", str(slot, "topic"));
            boolean done = u != null && bookingOf(u, str(slot, "uuid")) != null && millis(str(slot, "end_time")) < System.currentTimeMillis();
            t.addProperty("completed", done);
            if (done) t.addProperty("completed_on", str(slot, "end_time"));
            int dow = java.time.Instant.parse(start).atZone(ZoneOffset.UTC).getDayOfWeek().getValue();
            (dow >= 6 ? weekend : weekday).add(t);
            all.add(t);
        }
        if (r.q("new") == null) return all;
        JsonObject o = new JsonObject();
        o.add("weekday", weekday);
        o.add("weekend", weekend);
        return o;
    }

    // ------------------------------------------------------------------ the user's courses and plans

    private Object initializeCourse(BackendServer.Req r) {
        String u = user(r);
        if (u == null) return unauthorized();
        JsonObject course = s.courses.get(String.valueOf(r.f("course_id")));
        if (course == null) return BackendServer.Resp.json(404, BackendServer.error("No such course"));
        JsonObject h = taken(u, course);
        if (r.f("level") != null) h.addProperty("studentLevel", r.f("level"));
        h.addProperty("updated_at", Store.isoTime(System.currentTimeMillis()));
        JsonObject o = new JsonObject();
        o.add("course_history", withProgress(u, h));
        return o;
    }

    /** The user's history of the course, started now when the user has none. */
    private JsonObject taken(String u, JsonObject course) {
        return s.courseHistories.computeIfAbsent(u, k -> new java.util.concurrent.ConcurrentHashMap<>()).computeIfAbsent(str(course, "id"), k -> {
            JsonObject n = new JsonObject();
            n.addProperty("id", s.nextNumber("history"));
            n.add("course", course);
            n.addProperty("student", u);
            n.addProperty("created_at", Store.isoTime(System.currentTimeMillis()));
            n.addProperty("subscribed", false);
            return n;
        });
    }

    private Object courseProgress(BackendServer.Req r) {
        String u = user(r);
        if (u == null) return unauthorized();
        JsonObject h = courseHistory(u, r.q("course_id"));
        if (h == null) return BackendServer.Resp.json(404, BackendServer.error("Course not started"));
        JsonObject p = withProgress(u, h);
        JsonObject completed = new JsonObject();
        JsonArray unlocked = new JsonArray();
        JsonArray lessonList = new JsonArray();
        for (JsonElement e : array(talkSeed().getAsJsonObject("lessons"), String.valueOf(r.q("course_id")))) {
            String lessonId = str(e.getAsJsonObject(), "id");
            // the user's classes of the lesson: finished ones complete it (only completed lessons
            // are listed there), else a running or a booked one gives its status
            int classes = 0;
            String status = null;
            long now = System.currentTimeMillis();
            for (JsonObject b : bookingsOf(u)) {
                JsonObject slot = s.slots.get(str(b, "session"));
                if (slot == null || !lessonId.equals(str(slot, "lesson"))) continue;
                if (millis(str(slot, "end_time")) < now) classes++;
                else status = millis(str(slot, "start_time")) <= now ? "ongoing" : status == null ? "scheduled" : status;
            }
            if (classes > 0) {
                JsonArray taken = new JsonArray();
                taken.add(classes);
                completed.add(lessonId, taken);
                status = "completed";
            }
            unlocked.add(lessonId);
            JsonObject lp = new JsonObject();
            lp.addProperty("completed", status);
            lp.add("lessonDetails", e);
            lessonList.add(lp);
        }
        JsonObject o = new JsonObject();
        o.add("id", p.get("id"));
        o.add("course", p.get("course"));
        o.add("lessonsCompleted", completed);
        o.add("lessonsUnlocked", unlocked);
        o.add("studentLevel", p.get("studentLevel"));
        o.addProperty("student", u);
        o.add("percentageCompleted", p.get("percentageCompleted"));
        o.add("lessons", lessonList);
        return o;
    }

    private JsonObject newSubscription(String u, JsonObject plan, String startDate) {
        long start = System.currentTimeMillis();
        try {
            if (startDate != null && startDate.matches("\\d{4}-\\d{2}-\\d{2}.*")) start = millis(startDate.substring(0, 10) + "T00:00:00Z");
        } catch (RuntimeException ignored) {
        }
        int days = num(plan, "validity", 30);
        JsonObject sub = new JsonObject();
        sub.addProperty("uuid", Store.uuid());
        sub.addProperty("plan_name", str(plan, "name"));
        sub.addProperty("plan_type", str(plan, "type"));
        sub.addProperty("remaining_class", num(plan, "maximum_class", 0));
        sub.addProperty("start_time", Store.isoTime(start));
        sub.addProperty("end_time", Store.isoTime(start + days * 86400000L));
        sub.addProperty("subscribed_at", Store.isoTime(System.currentTimeMillis()));
        sub.addProperty("subscribed_by", u);
        sub.addProperty("subscription_plan", str(plan, "uuid"));
        sub.addProperty("course", str(plan, "course"));
        sub.addProperty("updated_at", Store.isoTime(System.currentTimeMillis()));
        subscriptionsOf(u).add(sub);
        // a plan of a course enrols the user in it
        JsonObject course = s.courses.get(str(plan, "course"));
        if (course != null) taken(u, course).addProperty("subscribed", true);
        return sub;
    }

    private JsonObject answerSubscription(String u, JsonObject sub) {
        JsonObject out = sub.deepCopy();
        out.addProperty("remaining_coins", s.balance(u));
        return out;
    }

    /** A plan paid with wallet coins (the plan's "coins" price). */
    private Object subscribeWithCoins(BackendServer.Req r) {
        String u = user(r);
        if (u == null) return unauthorized();
        JsonObject plan = s.plans.get(String.valueOf(r.f("subscription_plan_uuid")));
        if (plan == null) return sub(false, null, "No such plan");
        int price = num(plan, "coins", num(plan, "amount", 0));
        synchronized (s) {
            if (s.balance(u) < price) return sub(false, null, "Not enough coins in your wallet");
            s.addCoins(u, -price);
        }
        return sub(true, answerSubscription(u, newSubscription(u, plan, r.f("start_date"))), null);
    }

    /** A plan paid through a payment gateway: the payment id must have been marked paid. */
    private Object purchase(BackendServer.Req r) {
        String u = user(r);
        if (u == null) return unauthorized();
        JsonObject plan = s.plans.get(String.valueOf(r.f("subscription_plan_uuid")));
        if (plan == null) return sub(false, null, "No such plan");
        String payment = r.f("payment_id");
        synchronized (s.consumed) {
            if (!s.isPaid(payment) || s.consumed.contains(payment)) return sub(false, null, "Payment not verified");
            s.consumed.add(payment);
        }
        return sub(true, answerSubscription(u, newSubscription(u, plan, r.f("start_date"))), null);
    }

    private boolean active(JsonObject sub) {
        return covers(sub, System.currentTimeMillis());
    }

    /** Whether the subscription's period holds the moment (a class may be booked on a plan starting later). */
    private boolean covers(JsonObject sub, long when) {
        return millis(str(sub, "start_time")) <= when && when < millis(str(sub, "end_time"));
    }

    private Object userPlans(BackendServer.Req r) {
        String u = user(r);
        if (u == null) return unauthorized();
        JsonArray act = new JsonArray(), upcoming = new JsonArray(), expired = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonObject sub : subscriptionsOf(u)) {
            JsonObject a = new JsonObject();
            a.add("uuid", sub.get("uuid"));
            a.add("start_time", sub.get("start_time"));
            a.add("end_time", sub.get("end_time"));
            a.add("subscribed_at", sub.get("subscribed_at"));
            a.add("updated_at", sub.get("updated_at"));
            a.add("subscribed_by", sub.get("subscribed_by"));
            a.add("subscription_plan", s.plans.get(str(sub, "subscription_plan")));
            // the app matches a user plan to its course by the course name (MyPlanFragment)
            a.addProperty("course", str(s.courses.get(str(sub, "course")), "name"));
            a.addProperty("remaining_coins", s.balance(u));
            a.addProperty("remaining_class", num(sub, "remaining_class", 0));
            a.addProperty("days_remaining", String.valueOf(Math.max(0, (millis(str(sub, "end_time")) - now) / 86400000L)));
            a.add("linked_accounts", new JsonArray());
            (active(sub) ? act : millis(str(sub, "start_time")) > now ? upcoming : expired).add(a);
        }
        JsonObject plan = new JsonObject();
        plan.add("active", act);
        plan.add("upcoming", upcoming);
        plan.add("expired", expired);
        return sub(true, plan, null);
    }

    private Object activeSubscription(BackendServer.Req r) {
        String u = user(r);
        if (u == null) return unauthorized();
        for (JsonObject sub : subscriptionsOf(u)) {
            if (active(sub) && (r.q("course_id") == null || r.q("course_id").equals(str(sub, "course")))) return sub(true, answerSubscription(u, sub), null);
        }
        return sub(false, null, "No active subscription");
    }

    // ------------------------------------------------------------------ bookings

    /** Books slots: an intro slot once per course for free, others against an active subscription's classes. */
    private Object book(BackendServer.Req r) {
        String u = user(r);
        if (u == null) return unauthorized();
        JsonObject body = r.json();
        boolean intro = body.has("intro") && body.get("intro").getAsBoolean();
        String subUuid = str(body, "subscription_uuid");
        JsonArray result = new JsonArray();
        int booked = 0;
        for (JsonElement e : array(body, "session_uuids")) {
            JsonObject slot = s.slots.get(e.getAsString());
            JsonObject b = new JsonObject();
            b.addProperty("uuid", e.getAsString());
            String error = null;
            synchronized (s) {
                JsonObject sub = null;
                for (JsonObject x : subscriptionsOf(u)) if (slot != null && covers(x, millis(str(slot, "start_time"))) && (subUuid == null || subUuid.isEmpty() || subUuid.equals(str(x, "uuid")))
                        && slot != null && String.valueOf(str(slot, "course")).equals(str(x, "course"))) sub = x;
                if (slot == null) error = "No such session";
                else if (bookingOf(u, str(slot, "uuid")) != null) error = "Already booked";
                else if (millis(str(slot, "start_time")) < System.currentTimeMillis()) error = "The session has started";
                else if (num(slot, "remaining_slots", 0) <= 0) error = "No seats left";
                else if (intro && introBooked(u, str(slot, "course"))) error = "The intro class is already booked";
                else if (!intro && (sub == null || num(sub, "remaining_class", 0) <= 0)) error = "No active plan with classes left";
                if (error == null) {
                    slot.addProperty("remaining_slots", num(slot, "remaining_slots", 0) - 1);
                    if (!intro) sub.addProperty("remaining_class", num(sub, "remaining_class", 0) - 1);
                    JsonObject booking = new JsonObject();
                    booking.addProperty("uuid", Store.uuid());
                    booking.addProperty("session", str(slot, "uuid"));
                    booking.addProperty("subscription", sub != null && !intro ? str(sub, "uuid") : null);
                    booking.addProperty("intro", intro);
                    booking.addProperty("createdAt", Store.isoTime(System.currentTimeMillis()));
                    bookingsOf(u).add(booking);
                    JsonObject data = new JsonObject();
                    data.add("uuid", booking.get("uuid"));
                    data.add("teacher", slot.get("teacher"));
                    JsonObject session = new JsonObject();
                    session.add("uuid", slot.get("uuid"));
                    session.add("course", s.courses.get(str(slot, "course")));
                    session.add("start_time", slot.get("start_time"));
                    session.add("end_time", slot.get("end_time"));
                    session.add("type", slot.get("type"));
                    data.add("session", session);
                    data.add("createdAt", booking.get("createdAt"));
                    b.add("data", data);
                    b.add("start_time", slot.get("start_time"));
                    booked++;
                }
            }
            b.addProperty("success", error == null);
            if (error != null) b.addProperty("error", error);
            result.add(b);
        }
        return sub(booked > 0, result, booked > 0 ? null : "No session could be booked");
    }

    private boolean introBooked(String u, String course) {
        for (JsonObject b : bookingsOf(u)) {
            JsonObject slot = s.slots.get(str(b, "session"));
            if (b.get("intro").getAsBoolean() && slot != null && String.valueOf(course).equals(str(slot, "course"))) return true;
        }
        return false;
    }

    /** A seat in a batch; payment_id carries the course the batch belongs to. */
    private Object bookBatch(BackendServer.Req r) {
        String u = user(r);
        if (u == null) return unauthorized();
        JsonObject batch = s.batches.get(String.valueOf(r.f("batch_uuid")));
        JsonObject data = new JsonObject();
        synchronized (s) {
            if (batch == null) return found(null, "No such batch");
            if (num(batch, "remaining_seats", 0) <= 0) {
                data.addProperty("status", "full");
                return server(data);
            }
            batch.addProperty("remaining_seats", num(batch, "remaining_seats", 0) - 1);
        }
        JsonObject booking = new JsonObject();
        booking.addProperty("uuid", Store.uuid());
        booking.addProperty("batch", str(batch, "uuid"));
        booking.addProperty("intro", false);
        booking.addProperty("createdAt", Store.isoTime(System.currentTimeMillis()));
        bookingsOf(u).add(booking);
        data.addProperty("status", "success");
        data.addProperty("uuid", str(booking, "uuid"));
        JsonObject bd = new JsonObject();
        bd.add("uuid", booking.get("uuid"));
        bd.add("createdAt", booking.get("createdAt"));
        data.add("data", bd);
        data.add("cancel_data", new JsonArray());
        return server(data);
    }

    /** Cancels a booking (by booking or session uuid) of a session not yet started; the seat and class come back. */
    private Object cancel(BackendServer.Req r) {
        String u = user(r);
        if (u == null) return unauthorized();
        JsonObject o = new JsonObject();
        o.addProperty("booking_uuid", r.p("uuid"));
        synchronized (s) {
            for (JsonObject b : bookingsOf(u)) {
                if (!r.p("uuid").equals(str(b, "uuid")) && !r.p("uuid").equals(str(b, "session"))) continue;
                JsonObject slot = s.slots.get(str(b, "session"));
                if (slot != null && millis(str(slot, "start_time")) <= System.currentTimeMillis()) break;
                bookingsOf(u).remove(b);
                if (slot != null) slot.addProperty("remaining_slots", num(slot, "remaining_slots", 0) + 1);
                for (JsonObject sub : subscriptionsOf(u)) if (String.valueOf(str(b, "subscription")).equals(str(sub, "uuid")))
                    sub.addProperty("remaining_class", num(sub, "remaining_class", 0) + 1);
                o.addProperty("success", true);
                return o;
            }
        }
        o.addProperty("success", false);
        JsonObject err = new JsonObject();
        err.addProperty("message", "No booking that can be cancelled");
        o.add("error", err);
        return o;
    }

    private JsonObject sessionFor(String u, JsonObject booking) {
        JsonObject slot = s.slots.get(str(booking, "session"));
        if (slot == null) return null;
        JsonObject out = slot.deepCopy();
        out.addProperty("joined", true);
        out.addProperty("can_cancel", millis(str(slot, "start_time")) > System.currentTimeMillis());
        out.addProperty("course_name", str(s.courses.get(str(slot, "course")), "name"));
        if (booking.has("student_rating")) out.add("student_rating", booking.get("student_rating"));
        // each lesson of the session in full (topics, library), as the curriculum holds it
        for (JsonElement e : array(out, "session_lessons")) {
            JsonObject sl = e.getAsJsonObject();
            for (JsonElement l : array(talkSeed().getAsJsonObject("lessons"), str(slot, "course"))) {
                if (sl.has("lesson") && String.valueOf(str(sl.getAsJsonObject("lesson"), "id")).equals(str(l.getAsJsonObject(), "id"))) sl.add("lesson", l.deepCopy());
            }
        }
        return out;
    }

    private Object upcoming(BackendServer.Req r) {
        String u = user(r);
        if (u == null) return unauthorized();
        return upcomingOf(u);
    }

    private JsonArray upcomingOf(String u) {
        JsonArray out = new JsonArray();
        for (JsonObject b : bookingsOf(u)) {
            JsonObject session = sessionFor(u, b);
            if (session == null || millis(str(session, "end_time")) < System.currentTimeMillis()) continue;
            JsonObject item = new JsonObject();
            item.add("uuid", b.get("uuid"));
            item.add("session", session);
            item.addProperty("status", "booked");
            out.add(item);
        }
        return out;
    }

    /** Past booked sessions of the user (of one course when given), newest first. */
    private JsonArray history(String u, String courseId) {
        List<JsonObject> past = new ArrayList<>();
        for (JsonObject b : bookingsOf(u)) {
            JsonObject session = sessionFor(u, b);
            if (session == null || millis(str(session, "end_time")) >= System.currentTimeMillis()) continue;
            if (courseId != null && !courseId.equals(str(session, "course"))) continue;
            past.add(session);
        }
        past.sort((a, b) -> Long.compare(millis(str(b, "start_time")), millis(str(a, "start_time"))));
        JsonArray out = new JsonArray();
        past.forEach(out::add);
        return out;
    }

    private Object session(BackendServer.Req r) {
        String u = user(r);
        if (u == null) return unauthorized();
        JsonObject b = bookingOf(u, r.p("sessionId"));
        if (b == null) for (JsonObject x : bookingsOf(u)) if (r.p("sessionId").equals(str(x, "uuid"))) b = x;
        return found(b != null ? sessionFor(u, b) : null, "No such booked session");
    }

    /** A rating of a class: kept with the user's booking of it, so the class is not offered for rating again. */
    private Object feedback(BackendServer.Req r) {
        String u = user(r);
        if (u == null) return unauthorized();
        JsonObject body = r.json();
        JsonArray session = array(body, "session_uuid"), rating = array(body, "rating");
        JsonObject b = session.size() > 0 ? bookingOf(u, session.get(0).getAsString()) : null;
        if (b != null && rating.size() > 0) b.addProperty("student_rating", Integer.parseInt(rating.get(0).getAsString()));
        return record(r, "feedback");
    }

    /** The newest finished class the user has not rated; no content when there is none. */
    private Object sessionToRate(BackendServer.Req r) {
        String u = user(r);
        if (u == null) return unauthorized();
        JsonObject rate = toRate(u);
        return rate != null ? rate : new BackendServer.Resp(204, "application/json", new byte[0]);
    }

    private JsonObject toRate(String u) {
        for (JsonElement e : history(u, null)) if (num(e.getAsJsonObject(), "student_rating", 0) == 0) return e.getAsJsonObject();
        return null;
    }

    private Object home(BackendServer.Req r) {
        String u = user(r);
        if (u == null) return unauthorized();
        JsonObject o = new JsonObject();
        o.addProperty("path_number", s.courseHistories.getOrDefault(u, Map.of()).isEmpty() ? 0 : 1);
        o.add("upcoming_schedules", upcomingOf(u));
        o.add("course_view", (JsonElement) enrolled(r));
        JsonObject subs = (JsonObject) ((JsonObject) userPlans(r)).get("data");
        o.add("subscriptions", subs);
        o.addProperty("all_days_booked", false);
        o.addProperty("is_first_class_completed", history(u, null).size() > 0);
        o.add("session_to_rate", toRate(u));
        return o;
    }
}
