package com.zensatra.enterprise.course.content;

/**
 * One activity of a content set as listed on the daily lessons page: the set it belongs to, its
 * type token (lesson, convo, read, game, ...), title, guide, description and the alternative
 * conversation level (0 when none).
 */
public class ActivityTask {

    private String setId, type, title, guide, description;
    private int convoLevel;

    public ActivityTask(String setId, String type, String title, String guide, String description, int convoLevel) {
        this.setId = setId;
        this.type = type;
        this.title = title;
        this.guide = guide;
        this.description = description;
        this.convoLevel = convoLevel;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
