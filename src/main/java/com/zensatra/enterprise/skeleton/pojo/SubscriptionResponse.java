package com.zensatra.enterprise.skeleton.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson wrapper of a subscription or booking reply: a success flag, a payload of type T, and the
 * error text shown to the user when success is false.
 */
public class SubscriptionResponse<T> implements Serializable {
    @Expose
    @SerializedName("success")
    private Boolean success;

    @Expose
    @SerializedName("data")
    private T data;

    @Expose
    @SerializedName("error")
    private String error;

    public Boolean getSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    public String getError() {
        return error;
    }
}
