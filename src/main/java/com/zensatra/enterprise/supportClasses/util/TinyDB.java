package com.zensatra.enterprise.supportClasses.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zensatra.enterprise.commonClasses.ApplicationClass;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ixdador.model.model.TransactionRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Key-value store over the application's default SharedPreferences. Objects are kept as Gson
 * JSON and lists as JSON arrays. Clearing the default preferences elsewhere also clears this
 * store.
 */
public class TinyDB {
    /**
     * Transaction ids whose payment was sent to the gateway but not yet confirmed by the server.
     */
    private static final String PAID_LIST = "paid_transaction_list";
    /**
     * Answers of the last certificate test, kept until the server confirms them.
     */
    private static final String CERTIFICATE_LIST = "certificate_test_obj";

    private static TinyDB instance = null;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private TinyDB() {
        preferences = PreferenceManager.getDefaultSharedPreferences(ApplicationClass.getContext());
    }

    public static synchronized TinyDB getInstance() {
        if (instance == null)
            instance = new TinyDB();
        return instance;
    }

    // ---------------------------------------------------------------- plain values

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    // ---------------------------------------------------------------- lists

    /**
     * Returns an empty list when nothing is stored under the key.
     */
    public ArrayList<String> getListString(String key) {
        ArrayList<String> list = new ArrayList<>();
        for (JsonElement element : readArray(key))
            list.add(element.isJsonNull() ? null : element.getAsString());
        return list;
    }

    public void putListString(String key, ArrayList<String> list) {
        preferences.edit().putString(key, gson.toJson(list)).apply();
    }

    public ArrayList<Integer> getListInt(String key) {
        ArrayList<Integer> list = new ArrayList<>();
        for (JsonElement element : readArray(key))
            list.add(element.getAsInt());
        return list;
    }

    public void putListInt(String key, ArrayList<Integer> list) {
        preferences.edit().putString(key, gson.toJson(list)).apply();
    }

    /**
     * Each element is read back as an instance of the given class.
     */
    public ArrayList<Object> getListObject(String key, Class<?> mClass) {
        ArrayList<Object> list = new ArrayList<>();
        for (JsonElement element : readArray(key))
            list.add(gson.fromJson(element, mClass));
        return list;
    }

    public void putListObject(String key, ArrayList<Object> list) {
        preferences.edit().putString(key, gson.toJson(list)).apply();
    }

    /**
     * Same as putListObject for a typed list, such as the answers of a certificate test.
     */
    public void putListObjectTest(String key, List<?> list) {
        preferences.edit().putString(key, gson.toJson(list)).apply();
    }

    // ---------------------------------------------------------------- objects

    /**
     * Returns null when nothing is stored under the key.
     */
    public Object getObject(String key, Class<?> classOfT) {
        return gson.fromJson(getString(key), classOfT);
    }

    public void putObject(String key, Object object) {
        preferences.edit().putString(key, gson.toJson(object)).apply();
    }

    /**
     * Removes every value, including those written through the default preferences by others.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }

    // ---------------------------------------------------------------- pending uploads

    /**
     * Records a transaction whose verification is still to be confirmed.
     */
    public void addToPaidSet(String transactionId) {
        ArrayList<String> paid = getListString(PAID_LIST);
        if (!paid.contains(transactionId)) {
            paid.add(transactionId);
            putListString(PAID_LIST, paid);
        }
    }

    public void removeFromPaidList(String transactionId) {
        ArrayList<String> paid = getListString(PAID_LIST);
        if (paid.remove(transactionId))
            putListString(PAID_LIST, paid);
    }

    /**
     * True while a recorded payment has not been confirmed.
     */
    public boolean checkForUnVerifiedPayment() {
        return !getListString(PAID_LIST).isEmpty();
    }

    /**
     * The transaction request stored under the current payment id, or null when there is none.
     */
    public TransactionRequest getPaymentObject() {
        String paymentId = StoreRetrieveDetails.getInstance().getPaymentId();
        if (paymentId == null)
            return null;
        return (TransactionRequest) getObject(paymentId, TransactionRequest.class);
    }

    /**
     * Drops the saved certificate answers once the server has confirmed the test.
     */
    public void removeFromCertificateList(String testId) {
        preferences.edit().remove(CERTIFICATE_LIST).apply();
    }

    /**
     * True when no certificate answers wait to be sent.
     */
    public boolean checkIfStackCertificateEmpty() {
        return readArray(CERTIFICATE_LIST).size() == 0;
    }

    private JsonArray readArray(String key) {
        String json = getString(key);
        if (json == null || json.isEmpty())
            return new JsonArray();
        return JsonParser.parseString(json).getAsJsonArray();
    }
}
