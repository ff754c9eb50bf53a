/*
 * Holds the graphic block of advertisement contents as Gson maps it from JSON: a link with a title
 * and a subtitle, all strings. The accessors read and write the fields directly with no
 * validation, and a key absent from the JSON leaves its field null.
 */
package com.zensatra.enterprise.skeleton.pojo.advertisement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Graphic implements Serializable {

    /**
     * Stored as a plain string, not parsed as a URL.
     */
    @SerializedName("graphic_link")
    @Expose
    private String graphicLink;
    @SerializedName("graphic_sub_title")
    @Expose
    private String graphicSubTitle;
    @SerializedName("graphic_title")
    @Expose
    private String graphicTitle;

    public String getGraphicLink() {
        return graphicLink;
    }

    public String getGraphicSubTitle() {
        return graphicSubTitle;
    }

    public String getGraphicTitle() {
        return graphicTitle;
    }

    public void setGraphicLink(String graphicLink) {
        this.graphicLink = graphicLink;
    }

    public void setGraphicSubTitle(String graphicSubTitle) {
        this.graphicSubTitle = graphicSubTitle;
    }

    public void setGraphicTitle(String graphicTitle) {
        this.graphicTitle = graphicTitle;
    }
}
