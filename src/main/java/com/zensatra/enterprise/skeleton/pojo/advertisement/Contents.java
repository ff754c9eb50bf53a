/*
 * Gathers everything an advertisement renders: banner and button sub-objects, a description, a
 * feature list, a graphic, a header and pricing, plus flags, three titles, a type string and a
 * count. Gson fills it from the JSON object under an advertisement's contents key and builds each
 * nested type from its own sub-object. It holds no logic and does not check that the parts agree,
 * for example uniqueFeatureCount against the size of the feature list.
 */
package com.zensatra.enterprise.skeleton.pojo.advertisement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Contents implements Serializable {

    @SerializedName("banner")
    @Expose
    private Banner banner;
    @SerializedName("button")
    @Expose
    private BannerButton button;
    /**
     * crown and defaultSelection are primitives and read false when their keys are absent, while
     * the nested objects and strings stay null.
     */
    @SerializedName("crown")
    @Expose
    private boolean crown;
    @SerializedName("default_selection")
    @Expose
    private boolean defaultSelection;
    @SerializedName("description")
    @Expose
    private Description description;
    /**
     * The explicit null matches the default. With no feature_list key the getter returns null
     * rather than an empty list, so callers must check before iterating.
     */
    @SerializedName("feature_list")
    @Expose
    private List<Feature> featureList = null;
    @SerializedName("graphic")
    @Expose
    private Graphic graphic;
    @SerializedName("header")
    @Expose
    private Header header;
    @SerializedName("pricing")
    @Expose
    private Pricing pricing;
    @SerializedName("title_1")
    @Expose
    private String title1;
    @SerializedName("title_2")
    @Expose
    private String title2;
    @SerializedName("title_3")
    @Expose
    private String title3;
    /**
     * Read from the contents object itself and independent of the type field on Advertisement,
     * which comes from the outer JSON object.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("unique_feature_count")
    @Expose
    private int uniqueFeatureCount;

    public Banner getBanner() {
        return banner;
    }

    public BannerButton getButton() {
        return button;
    }

    public Description getDescription() {
        return description;
    }

    /**
     * Returns the stored list reference, so edits made through it change this object.
     */
    public List<Feature> getFeatureList() {
        return featureList;
    }

    public Graphic getGraphic() {
        return graphic;
    }

    public Header getHeader() {
        return header;
    }

    public Pricing getPricing() {
        return pricing;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }

    public String getTitle3() {
        return title3;
    }

    public String getType() {
        return type;
    }

    public int getUniqueFeatureCount() {
        return uniqueFeatureCount;
    }

    public boolean isCrown() {
        return crown;
    }

    public boolean isDefaultSelection() {
        return defaultSelection;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    public void setButton(BannerButton button) {
        this.button = button;
    }

    public void setCrown(boolean crown) {
        this.crown = crown;
    }

    public void setDefaultSelection(boolean defaultSelection) {
        this.defaultSelection = defaultSelection;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setFeatureList(List<Feature> featureList) {
        this.featureList = featureList;
    }

    public void setGraphic(Graphic graphic) {
        this.graphic = graphic;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public void setPricing(Pricing pricing) {
        this.pricing = pricing;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public void setTitle3(String title3) {
        this.title3 = title3;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUniqueFeatureCount(int uniqueFeatureCount) {
        this.uniqueFeatureCount = uniqueFeatureCount;
    }
}
