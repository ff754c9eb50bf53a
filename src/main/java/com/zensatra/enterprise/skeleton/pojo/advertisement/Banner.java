/*
 * Carries the banner part of an advertisement's contents: an image reference, its text, and the
 * pre_value and post_value strings that frame a price, all mapped from JSON keys by Gson. It is a
 * plain data holder, and every accessor reads or writes one field directly.
 */
package com.zensatra.enterprise.skeleton.pojo.advertisement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Banner implements Serializable {

    @SerializedName("banner_img")
    @Expose
    private String bannerImg;

    @SerializedName("image_text")
    @Expose
    private String imageText;

    @SerializedName("post_value")
    @Expose
    private String postValue;

    @SerializedName("pre_value")
    @Expose
    private String preValue;

    /**
     * A primitive boolean, so it reads false when the key is missing from the JSON.
     */
    @SerializedName("hide_pricing")
    @Expose
    private boolean hidePricing;

    public String getBannerImg() {
        return bannerImg;
    }

    public String getImageText() {
        return imageText;
    }

    public String getPostValue() {
        return postValue;
    }

    public String getPreValue() {
        return preValue;
    }

    public boolean isHidePricing() {
        return hidePricing;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public void setHidePricing(boolean hidePricing) {
        this.hidePricing = hidePricing;
    }

    public void setImageText(String imageText) {
        this.imageText = imageText;
    }

    public void setPostValue(String postValue) {
        this.postValue = postValue;
    }

    public void setPreValue(String preValue) {
        this.preValue = preValue;
    }
}
