/*
 * Describes one subscription plan as Gson parses it: prices, coin figures, tax percentage, limits,
 * names and validity, with getters for some of them. Numeric and boolean fields default to 0 or
 * false when their key is absent. A nested details object becomes a Details instance.
 */
package com.zensatra.enterprise.penguin.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubscriptionPlanResponseModel implements Serializable {

    @SerializedName("amount")
    private int amount;

    @SerializedName("product_id")
    private String productId;

    @SerializedName("coin_discount")
    private int coinDiscount;

    @SerializedName("discount")
    private float discount;

    /**
     * gst_percentage and the coin rates are doubles while discount is a float, so each keeps the
     * JSON's fraction within its type's precision.
     */
    @SerializedName("gst_percentage")
    private double gstPercentage;

    @SerializedName("coins")
    private int coins;

    @SerializedName("details")
    private Details details;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("max_number_of_share")
    private int maxNumberOfShare;

    @SerializedName("is_talk_product")
    private boolean isTalkProduct;

    @SerializedName("coinrate")
    private double coinrate;

    /**
     * This key ends in a space, and Gson matches it only when the JSON key has that space too;
     * otherwise validity stays null.
     */
    @SerializedName("validity ")
    private String validity;

    @SerializedName("plan_ids")
    private List<Object> planIds;

    @SerializedName("isActive")
    private boolean isActive;

    @SerializedName("usdcoinrate")
    private double usdcoinrate;

    /**
     * As with validity, the trailing space is part of the key Gson looks for.
     */
    @SerializedName("Name_of_Plan ")
    private String nameOfPlan;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("Max_checkout")
    private int maxCheckout;

    @SerializedName("Name")
    private String name;

    @SerializedName("id")
    private String id;

    @SerializedName("usd")
    private int usd;

    public int getAmount() {
        return amount;
    }

    public int getCoinDiscount() {
        return coinDiscount;
    }

    public int getCoins() {
        return coins;
    }

    public float getDiscount() {
        return discount;
    }

    public double getGstPercentage() {
        return gstPercentage;
    }

    public int getMaxCheckout() {
        return maxCheckout;
    }

    public String getName() {
        return name;
    }

    public String getNameOfPlan() {
        return nameOfPlan;
    }

    public int getUsd() {
        return usd;
    }

    public String getValidity() {
        return validity;
    }
}
