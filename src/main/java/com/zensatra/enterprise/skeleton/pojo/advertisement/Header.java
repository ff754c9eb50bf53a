/*
 * Holds the header block of advertisement contents as mapped by Gson: one header text, with lists
 * of strings for before and after it. Only plain accessors are present.
 */
package com.zensatra.enterprise.skeleton.pojo.advertisement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Header implements Serializable {

    @SerializedName("header_text")
    @Expose
    private String headerText;

    /**
     * Both lists start as null, the same as the default, and stay null when their keys are
     * missing, so callers get null rather than an empty list.
     */
    @SerializedName("post_header")
    @Expose
    private List<String> postHeader = null;

    @SerializedName("pre_header")
    @Expose
    private List<String> preHeader = null;

    public String getHeaderText() {
        return headerText;
    }

    public List<String> getPostHeader() {
        return postHeader;
    }

    public List<String> getPreHeader() {
        return preHeader;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setPostHeader(List<String> postHeader) {
        this.postHeader = postHeader;
    }

    public void setPreHeader(List<String> preHeader) {
        this.preHeader = preHeader;
    }
}
