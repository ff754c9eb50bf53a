/*
 * Describes one entry of the feature list that Contents holds, bound by Gson from a JSON object.
 * Every field is a string that its accessor reads and writes directly, and a missing key leaves
 * its field null.
 */
package com.zensatra.enterprise.skeleton.pojo.advertisement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Feature implements Serializable {
    @SerializedName("feature_icon")
    @Expose
    private String featureIcon;
    @SerializedName("feature_title")
    @Expose
    private String featureTitle;
    /**
     * Stored as given; no URL format is checked.
     */
    @SerializedName("feature_url")
    @Expose
    private String featureUrl;

    public String getFeatureIcon() {
        return featureIcon;
    }

    public String getFeatureTitle() {
        return featureTitle;
    }

    public String getFeatureUrl() {
        return featureUrl;
    }

    public void setFeatureIcon(String featureIcon) {
        this.featureIcon = featureIcon;
    }

    public void setFeatureTitle(String featureTitle) {
        this.featureTitle = featureTitle;
    }

    public void setFeatureUrl(String featureUrl) {
        this.featureUrl = featureUrl;
    }
}
