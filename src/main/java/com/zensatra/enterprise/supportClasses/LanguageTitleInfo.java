/*
 * Holds the texts of one language entry (header title, description and the first letter for the
 * badge), plus a list of LanguageDescInfo children.
 */
package com.zensatra.enterprise.supportClasses;

import java.util.ArrayList;

public class LanguageTitleInfo {
    private String languageHeaderTitle;
    private String languageDesc;
    private String languageFirstLetter;
    /**
     * Starts as an empty list, so getChildList returns null only after setChildList has been
     * passed null.
     */
    private ArrayList<LanguageDescInfo> descList = new ArrayList<>();


    public ArrayList<LanguageDescInfo> getChildList() {
        return descList;
    }

    public String getLanguageDesc() {
        return languageDesc;
    }

    public String getLanguageFirstLetter() {
        return languageFirstLetter;
    }

    public String getLanguageHeaderTitle() {
        return languageHeaderTitle;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through getChildList.
     */
    public void setChildList(ArrayList<LanguageDescInfo> childList) {
        this.descList = childList;
    }

    public void setLanguageDesc(String languageDesc) {
        this.languageDesc = languageDesc;
    }

    public void setLanguageFirstLetter(String languageFirstLetter) {
        this.languageFirstLetter = languageFirstLetter;
    }

    public void setLanguageHeaderTitle(String languageHeaderTitle) {
        this.languageHeaderTitle = languageHeaderTitle;
    }

    public void setExpanded(final boolean expanded) {
    }

    public void setHeaderTag(String tag) {
    }
}
