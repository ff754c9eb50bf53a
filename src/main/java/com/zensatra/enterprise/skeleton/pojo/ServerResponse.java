package com.zensatra.enterprise.skeleton.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson wrapper of a Talk backend reply that carries a success flag and a payload of type T.
 */
public class ServerResponse<T> implements Serializable {
    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("data")
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }
}
