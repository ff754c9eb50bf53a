/*
 * Holds a user's subscription state parsed from JSON, with getters for the end date, swaps left,
 * plan, plan text and paid flag.
 */
package com.zensatra.enterprise.penguin.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubscriptionResponseModel implements Serializable {

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("max_no_books")
    private int maxNoBooks;

    @SerializedName("paid")
    private boolean paid;

    @SerializedName("no_of_swap_left")
    private int noOfSwapLeft;

    @SerializedName("no_books_used")
    private int noOfBooksUsed;

    @SerializedName("plan")
    private String plan;

    @SerializedName("plan_text")
    private String planText;

    public String getEndDate() {
        return endDate;
    }

    public int getNoOfSwapLeft() {
        return noOfSwapLeft;
    }

    public String getPlan() {
        return plan;
    }

    public String getPlanText() {
        return planText;
    }

    /**
     * Returns false both when paid is false and when the key is missing, since Gson leaves the
     * boolean at its default.
     */
    public boolean isPaid() {
        return paid;
    }
}
