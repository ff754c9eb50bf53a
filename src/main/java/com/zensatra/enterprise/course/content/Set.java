/*
 * Holds one content set's text fields, fixed at construction, and splits the '#'-separated
 * activities string into a list for callers.
 */
package com.zensatra.enterprise.course.content;

import java.util.ArrayList;
import java.util.Arrays;

public class Set {

    private String id, activities, title, keywords, guideTitle, guideDesc, levelVideo;

    public Set(String id, String activities, String title, String keywords, String guideTitle, String guideDesc, String levelVideo) {
        this.id = id;
        this.activities = activities;
        this.title = title;
        this.keywords = keywords;
        this.guideTitle = guideTitle;
        this.guideDesc = guideDesc;
        this.levelVideo = levelVideo;

    }

    public String getActivities() {
        return activities;
    }

    /**
     * Splits on '#' and removes only the first "rec" entry, so "a#rec#b" yields [a, b]; activities
     * must be non-null, and a trailing '#' adds no empty item because split drops trailing empty
     * strings.
     */
    public ArrayList<String> getActivityList() {
        ArrayList<String> activList = new ArrayList<>(Arrays.asList(this.activities.split("#")));
        activList.remove("rec");
        return  activList;
    }

    public String getGuideDesc() {
        return guideDesc;
    }

    public String getGuideTitle() {
        return guideTitle;
    }

    public String getId() {
        return id;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getLevelVideo() {
        return levelVideo;
    }

    public String getTitle() {
        return title;
    }
}
