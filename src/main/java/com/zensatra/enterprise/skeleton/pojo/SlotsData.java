/*
 * Carries a set of chosen session identifiers in JSON, along with an intro flag, a corporate flag
 * and the app version. The two constructors decide which account fields get set. The five-argument
 * form fills subscriptionUUID and leaves transactionId and userId null; the six-argument form
 * fills transactionId and userId and leaves subscriptionUUID null. With Gson's default settings,
 * null fields are left out of the output, so each constructor produces a body with a different set
 * of keys.
 */
package com.zensatra.enterprise.skeleton.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SlotsData implements Serializable {
    /**
     * Written under the key intro, not under the Java field name.
     */
    @Expose
    @SerializedName("intro")
    private boolean isFirstSession;

    /**
     * The list reference is stored as given, so later changes to the caller's list show up when
     * the object is serialized.
     */
    @Expose
    @SerializedName("session_uuids")
    private List<String> uuids;

    @Expose
    @SerializedName("transaction_id")
    private String transactionId;

    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("version")
    private String appVersion;

    @Expose
    @SerializedName("corp")
    private boolean isCorp;

    @Expose
    @SerializedName("subscription_uuid")
    private String subscriptionUUID;

    public SlotsData(boolean isFirstSession, List<String> uuids, String subscriptionUUID, String appVersion, boolean isCorp) {
        this.isFirstSession = isFirstSession;
        this.uuids = uuids;
        this.subscriptionUUID = subscriptionUUID;
        this.appVersion = appVersion;
        this.appVersion = appVersion;
        this.isCorp = isCorp;
    }

    public SlotsData(boolean isFirstSession, List<String> uuids, String transactionId, String userId, String appVersion, boolean isCorp) {
        this.isFirstSession = isFirstSession;
        this.uuids = uuids;
        this.transactionId = transactionId;
        this.userId = userId;
        this.appVersion = appVersion;
        this.isCorp = isCorp;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getSubscriptionUUID() {
        return subscriptionUUID;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getUserId() {
        return userId;
    }

    public List<String> getUuids() {
        return uuids;
    }

    public boolean isCorp() {
        return isCorp;
    }

    public boolean isFirstSession() {
        return isFirstSession;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCorp(boolean corp) {
        isCorp = corp;
    }

    public void setFirstSession(boolean firstSession) {
        isFirstSession = firstSession;
    }

    public void setSubscriptionUUID(String subscriptionUUID) {
        this.subscriptionUUID = subscriptionUUID;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUuids(List<String> uuids) {
        this.uuids = uuids;
    }

}
