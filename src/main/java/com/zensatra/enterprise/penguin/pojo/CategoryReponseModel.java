/*
 * Wraps one named category and its book items. Gson parses Category_name into a string, and the
 * list's generic type makes it build CategoryListItem objects from Category_list.
 */
package com.zensatra.enterprise.penguin.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryReponseModel {

    @SerializedName("Category_list")
    private List<CategoryListItem> categoryList;

    @SerializedName("Category_name")
    private String categoryName;

    /**
     * Returns the list Gson built, or null when Category_list is absent.
     */
    public List<CategoryListItem> getCategoryList() {
        return categoryList;
    }

    public String getCategoryName() {
        return categoryName;
    }

    @Override
    public String toString() {
        return
                "CategoryReponseModel{" +
                        "category_list = '" + categoryList + '\'' +
                        ",category_name = '" + categoryName + '\'' +
                        "}";
    }
}
