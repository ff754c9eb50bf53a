/*
 * Describes the call-to-action button in an advertisement's contents, as Gson binds it from JSON:
 * its text, a link and a deeplink, the sale it points to, and a course id. Every member is a
 * direct getter or setter, so no value is checked or parsed here.
 */
package com.zensatra.enterprise.skeleton.pojo.advertisement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BannerButton implements Serializable {

    @SerializedName("button_deeplink")
    @Expose
    private String buttonDeepLink;

    @SerializedName("button_link")
    @Expose
    private String buttonLink;

    @SerializedName("button_text")
    @Expose
    private String buttonText;

    /**
     * Bound from the JSON key plan_on_sale, which does not match the field name. Renaming the
     * field is harmless, but changing the annotation breaks the mapping.
     */
    @SerializedName("plan_on_sale")
    @Expose
    private List<String> planUuids;

    /**
     * Kept as the raw JSON string; any parsing into a time is left to the caller.
     */
    @SerializedName("sale_end_time")
    @Expose
    private String saleEndTime;

    @SerializedName("subscription_page_banner")
    @Expose
    private String subscriptionPageBanner;

    @SerializedName("course_id")
    @Expose
    private String courseId;

    public String getButtonDeepLink() {
        return buttonDeepLink;
    }

    public String getButtonLink() {
        return buttonLink;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getCourseId() {
        return courseId;
    }

    public List<String> getPlanUuids() {
        return planUuids;
    }

    public String getSaleEndTime() {
        return saleEndTime;
    }

    public String getSubscriptionPageBanner() {
        return subscriptionPageBanner;
    }

    public void setButtonDeepLink(String buttonDeepLink) {
        this.buttonDeepLink = buttonDeepLink;
    }

    public void setButtonLink(String buttonLink) {
        this.buttonLink = buttonLink;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setPlanUuids(List<String> planUuids) {
        this.planUuids = planUuids;
    }

    public void setSaleEndTime(String saleEndTime) {
        this.saleEndTime = saleEndTime;
    }

    public void setSubscriptionPageBanner(String subscriptionPageBanner) {
        this.subscriptionPageBanner = subscriptionPageBanner;
    }
}
