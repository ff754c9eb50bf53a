/*
 * Holds a plan's nested details object, taking only its description key.
 */
package com.zensatra.enterprise.penguin.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Details implements Serializable {
    @SerializedName("description")
    private String description;
}
