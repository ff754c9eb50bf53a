/*
 * Groups session topics into a weekday list and a weekend list, read from the JSON keys weekday
 * and weekend into SessionTopic entries. Either list is null when its key is absent, and the
 * setters store the given list reference without copying it.
 */
package com.zensatra.enterprise.skeleton.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Plans implements Serializable {
    @Expose
    @SerializedName("weekday")
    private List<SessionTopic> weekDayTopic;

    @Expose
    @SerializedName("weekend")
    private List<SessionTopic> weekEndTopic;

    public List<SessionTopic> getWeekDayTopic() {
        return weekDayTopic;
    }

    public List<SessionTopic> getWeekEndTopic() {
        return weekEndTopic;
    }

    public void setWeekDayTopic(List<SessionTopic> weekDayTopic) {
        this.weekDayTopic = weekDayTopic;
    }

    public void setWeekEndTopic(List<SessionTopic> weekEndTopic) {
        this.weekEndTopic = weekEndTopic;
    }
}
