/*
 * Maps a subscription record from JSON: plan name, type and identifier, the start, end and update
 * times as strings, the classes and coins left, and who subscribed and when. The fields are
 * declared after the accessors, which does not matter to Gson because it binds by the
 * @SerializedName keys. The count fields are Integer, so a missing key stays null instead of
 * becoming 0. getTotalCoins turns that null into -1, while getRemainingClass passes the null on to
 * its caller.
 */
package com.zensatra.enterprise.skeleton.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Subscription implements Serializable {

    /**
     * Gson can use this no-argument constructor, so every field stays null until a JSON value
     * fills it.
     */
    public Subscription() {
    }

    @Expose
    @SerializedName("end_time")
    private String endTime;

    public String getEndTime() {
        return endTime;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPlanType() {
        return planType;
    }

    /**
     * Can return null when remaining_class was absent, and unboxing that into an int throws
     * NullPointerException.
     */
    public Integer getRemainingClass() {
        return remainingClass;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSubscribedAt() {
        return subscribedAt;
    }

    public String getSubscribedBy() {
        return subscribedBy;
    }

    public String getSubscriptionPlan() {
        return subscriptionPlan;
    }

    /**
     * -1 when remaining_coins is absent, so the wallet, which ignores a negative balance, keeps
     * its value.
     */
    public int getTotalCoins() {
        return totalCoins == null ? -1 : totalCoins;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     *
     * @param endTime
     *     The endTime
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public void setRemainingClass(Integer remainingClass) {
        this.remainingClass = remainingClass;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSubscribedAt(String subscribedAt) {
        this.subscribedAt = subscribedAt;
    }

    public void setSubscribedBy(String subscribedBy) {
        this.subscribedBy = subscribedBy;
    }

    public void setSubscriptionPlan(String subscriptionPlan) {
        this.subscriptionPlan = subscriptionPlan;
    }

    /**
     * Takes an int and boxes it, so once this is called, getTotalCoins no longer returns the -1
     * fallback for this instance.
     */
    public void setTotalCoins(int coins) {
        this.totalCoins = coins;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Expose
    @SerializedName("plan_name")
    private String planName;

    @Expose
    @SerializedName("plan_type")
    private String planType;

    @Expose
    @SerializedName("remaining_class")
    private Integer remainingClass;

    @Expose
    @SerializedName("start_time")
    private String startTime;

    @Expose
    @SerializedName("subscribed_at")
    private String subscribedAt;

    @Expose
    @SerializedName("subscribed_by")
    private String subscribedBy;

    @Expose
    @SerializedName("subscription_plan")
    private String subscriptionPlan;

    /**
     * Read from remaining_coins, although the Java name is totalCoins.
     */
    @Expose
    @SerializedName("remaining_coins")
    private Integer totalCoins;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    @Expose
    @SerializedName("uuid")
    private String uuid;

}
