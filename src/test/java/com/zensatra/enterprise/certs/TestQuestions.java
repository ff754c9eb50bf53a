package com.zensatra.enterprise.certs;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import stubs.backend.BackendServer;

/**
 * Reads what the server stand-in keeps (its test records, payments and outboxes), which it offers
 * no public hook for.
 */
final class TestQuestions {
    private TestQuestions() {}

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
