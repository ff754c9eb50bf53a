/*
 * Holds a description block for advertisement contents, mapped from JSON by Gson: a title, a body
 * text and a list of item strings, with plain accessors and no checks.
 */
package com.zensatra.enterprise.skeleton.pojo.advertisement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Description implements Serializable {
    @SerializedName("description_text")
    @Expose
    private String descriptionText;
    /**
     * Stays null when the items key is missing, so callers should check before iterating.
     */
    @SerializedName("items")
    @Expose
    private List<String> items;
    @SerializedName("title")
    @Expose
    private String title;

    public String getDescriptionText() {
        return descriptionText;
    }

    public List<String> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
