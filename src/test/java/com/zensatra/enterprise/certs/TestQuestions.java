package com.zensatra.enterprise.certs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import stubs.backend.BackendServer;

/**
 * Reads what the server stand-in keeps (its test records, payments and outboxes), which it offers
 * no public hook for. add() puts adaptive-test questions of type T1 at the head of the question
 * bank unless the seed already holds T1 questions, as it now does (ten per career and level).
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
