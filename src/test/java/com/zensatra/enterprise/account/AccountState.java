package com.zensatra.enterprise.account;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Robolectric keeps static fields across tests in one JVM while each test gets a fresh application
 * and fresh preferences: the app's singletons are dropped before each test so they are rebuilt on
 * the new application, as the app's own sign-out does.
 */
final class AccountState {
    private AccountState() {}

    private static final String[] SINGLETONS = {
            "com.zensatra.enterprise.mainPackage.StoreRetrieveDetails",
            "com.zensatra.enterprise.commonClasses.ServerHelper",
            "com.zensatra.enterprise.corporate.CompanyClass",
            "com.zensatra.enterprise.corporate.CustomCourse",
            "com.zensatra.enterprise.course.CourseInfo",
            "com.zensatra.enterprise.supportClasses.util.TinyDB",
            "com.zensatra.enterprise.supportClasses.TTSManager",
            "com.zensatra.enterprise.supportClasses.DatabaseHelper",
            "com.zensatra.enterprise.supportClasses.SessionManager",
            "com.zensatra.enterprise.supportClasses.easylogin.EasyLogin",
            "com.zensatra.enterprise.commonClasses.ReminderBroadcastReceiver",
            "com.zensatra.enterprise.commonClasses.Wallet",
            "com.zensatra.enterprise.commonClasses.CheckBadges",
    };

    /** State kept beside the singletons: stores and the company record of the previous test. */
    private static final java.util.Set<String> HELD = new java.util.HashSet<>(java.util.Arrays.asList(
            "com.zensatra.enterprise.supportClasses.util.TinyDB", "android.content.SharedPreferences",
            "com.zensatra.enterprise.mainPackage.StoreRetrieveDetails", "com.ixdador.model.model.Company",
            "android.database.sqlite.SQLiteDatabase"));

    static void reset() throws Exception {
        for (String name : SINGLETONS) {
            Class<?> type;
            try {
                type = Class.forName(name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            for (Field f : type.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) && !Modifier.isFinal(m) && (f.getType() == type || HELD.contains(f.getType().getName()))) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    /** The server stand-in's record of the user with this email (its store is package-private). */
    static com.google.gson.JsonObject serverUser(String email) throws Exception {
        Object store = stubs.backend.BackendServer.store();
        java.lang.reflect.Method m = store.getClass().getDeclaredMethod("userByEmail", String.class);
        m.setAccessible(true);
        return (com.google.gson.JsonObject) m.invoke(store, email);
    }

    /** The progress the server stand-in holds for the user. */
    static com.google.gson.JsonObject serverProgress(String idUser) throws Exception {
        Object store = stubs.backend.BackendServer.store();
        java.lang.reflect.Field f = store.getClass().getDeclaredField("progress");
        f.setAccessible(true);
        Object p = ((java.util.Map<?, ?>) f.get(store)).get(idUser);
        return p == null ? new com.google.gson.JsonObject() : (com.google.gson.JsonObject) p;
    }
}
