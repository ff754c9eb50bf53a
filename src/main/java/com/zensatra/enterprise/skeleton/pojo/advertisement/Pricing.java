/*
 * Holds the price shown in advertisement contents: a numeric value with pre_value and post_value
 * strings around it, mapped from JSON by Gson.
 */
package com.zensatra.enterprise.skeleton.pojo.advertisement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Pricing implements Serializable {

    @SerializedName("post_value")
    @Expose
    private String postValue;
    @SerializedName("pre_value")
    @Expose
    private String preValue;
    @SerializedName("value")
    @Expose
    private int value;

    public String getPostValue() {
        return postValue;
    }

    public String getPreValue() {
        return preValue;
    }

    /**
     * Boxes the int field, so it never returns null; a missing value key yields 0.
     */
    public Integer getValue() {
        return value;
    }

    public void setPostValue(String postValue) {
        this.postValue = postValue;
    }

    public void setPreValue(String preValue) {
        this.preValue = preValue;
    }

    /**
     * Unboxes into the int field, so passing null throws NullPointerException.
     */
    public void setValue(Integer integer) {
        this.value = integer;
    }
}
