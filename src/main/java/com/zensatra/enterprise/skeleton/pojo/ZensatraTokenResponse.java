/*
 * Maps a token reply from JSON into a success flag, a status code and the token string. Unlike the
 * other keys, the success flag is read from isSuccess in camelCase. Missing keys leave false, 0
 * and null.
 */
package com.zensatra.enterprise.skeleton.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZensatraTokenResponse implements Serializable{

    @Expose
    @SerializedName("isSuccess")
    private boolean isSuccess;

    @Expose
    @SerializedName("status_code")
    private int statusCode;

    @Expose
    @SerializedName("token")
    private String token;

    public int getStatusCode() {
        return statusCode;
    }

    public String getToken() {
        return token;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
