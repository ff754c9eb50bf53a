/*
 * Holds a title and an int position with no setters. toString returns the title, so the item shows
 * as its text.
 */
package com.zensatra.enterprise.mainPackage.progress;

public class RowItem {
    private String title;
    private int position;

    public RowItem(String title, Integer position) {
        this.title = title;
        this.position = position;
    }

    public Integer getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return title;
    }


}
