/*
 * Holds one advertisement entry that Gson fills from JSON, binding each field to the snake_case
 * key named in its @SerializedName. The content to display sits in a nested Contents object. The
 * static comparator lets callers sort entries by layout order.
 */
package com.zensatra.enterprise.skeleton.pojo.advertisement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Comparator;

public class Advertisement implements Serializable {

    /**
     * Sorts ascending by layoutOrder by subtracting the two values. For orders 3 and 1 the result
     * is 2, which is positive, so the entry with order 1 comes first; equal orders give 0.
     */
    public static Comparator<Advertisement> oder=(advertisement, advertisement1) -> advertisement.getLayoutOrder()-advertisement1.getLayoutOrder();

    @SerializedName("contents")
    @Expose
    private Contents contents;
    /**
     * A Boolean, so it stays null when the key is absent, whereas layoutOrder and priority are
     * ints that default to 0.
     */
    @SerializedName("is_active")
    @Expose
    private Boolean isActive;
    @SerializedName("layout_order")
    @Expose
    private int layoutOrder;
    @SerializedName("priority")
    @Expose
    private int priority;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("id")
    @Expose
    private Integer id;

    public Contents getContents() {
        return contents;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public int getLayoutOrder() {
        return layoutOrder;
    }

    public int getPriority() {
        return priority;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setContents(Contents contents) {
        this.contents = contents;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setLayoutOrder(int layoutOrder) {
        this.layoutOrder = layoutOrder;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
