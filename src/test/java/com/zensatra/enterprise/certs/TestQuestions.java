package com.zensatra.enterprise.certs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import stubs.backend.BackendServer;

/**
 * Adaptive-test questions for course GE at the head of the server stand-in's question bank: ten
 * option questions (type T1, the type QuestionsActivity shows as three choices) at each of the
 * levels BL and EL. The seed's own questions carry types ("grammar") the test screen does not
 * know, and two a level, fewer than the ten an adaptive test asks at one level. Also reads what
 * the stand-in keeps (its test records and outboxes), which it offers no public hook for.
 */
final class TestQuestions {
    private TestQuestions() {}

    static final String CAREER = "GE";

    static synchronized void add() throws Exception {
        Field seedField = BackendServer.store().getClass().getDeclaredField("seed");
        seedField.setAccessible(true);
        JsonObject seed = (JsonObject) seedField.get(BackendServer.store());
        JsonArray seeded = seed.getAsJsonArray("questions");
        for (JsonElement e : seeded) {
            if ("T1".equals(e.getAsJsonObject().get("questionType").getAsString())) return;
        }
        JsonArray questions = new JsonArray();
        for (String level : new String[]{"BL", "EL"}) {
            for (int i = 1; i <= 10; i++) {
                JsonObject q = new JsonObject();
                q.addProperty("questionID", CAREER + level + "01T1Q" + (i < 10 ? "0" : "") + i);
                q.addProperty("question", level + " question " + i + ": pick the word " + level.toLowerCase() + i);
                q.addProperty("questionType", "T1");
                q.addProperty("correctAnswer", level.toLowerCase() + i);
                q.addProperty("answerOption2", "wrong-a" + i);
                q.addProperty("answerOption3", "wrong-b" + i);
                q.addProperty("career", CAREER);
                q.addProperty("level", level);
                questions.add(q);
            }
        }
        questions.addAll(seeded);
        seed.add("questions", questions);
    }

    /** The test records the server keeps, as JSON. */
    @SuppressWarnings("unchecked")
    static java.util.Map<String, JsonObject> tests() throws Exception {
        Field f = BackendServer.store().getClass().getDeclaredField("tests");
        f.setAccessible(true);
        return (java.util.Map<String, JsonObject>) f.get(BackendServer.store());
    }

    /** The payments the server stand-in keeps, as JSON. */
    @SuppressWarnings("unchecked")
    static java.util.List<JsonObject> transactions() throws Exception {
        Field f = BackendServer.store().getClass().getDeclaredField("transactions");
        f.setAccessible(true);
        return (java.util.List<JsonObject>) f.get(BackendServer.store());
    }

    /** What the server stand-in recorded under the given outbox name (schedules, referrals, ...). */
    @SuppressWarnings("unchecked")
    static java.util.List<JsonObject> outbox(String name) throws Exception {
        java.lang.reflect.Method m = BackendServer.store().getClass().getDeclaredMethod("outbox", String.class);
        m.setAccessible(true);
        return (java.util.List<JsonObject>) m.invoke(BackendServer.store(), name);
    }
}
