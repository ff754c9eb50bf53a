/*
 * Holds one dated session entry from JSON, with its topics and completion state, plus display
 * fields that callers fill in afterwards. The display fields lack @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation neither reads nor writes them. setDisplayDate also
 * recomputes the weekday label from the date field. For the label to match, setDate or withDate
 * must run before it.
 */
package com.zensatra.enterprise.skeleton.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SessionTopic implements Serializable {
    @Expose
    @SerializedName("date")
    private String date;

    private String displayDate;

    @Expose
    @SerializedName("topics")
    private String topics;

    private String displayTopics;

    private String displayWeekDay;

    @Expose
    @SerializedName("completed")
    private boolean isCompleted;

    @Expose
    @SerializedName("completed_on")
    private String completedOn;

    public String getDisplayTopics() {
        return displayTopics;
    }

    public String getDisplayWeekDay() {
        return displayWeekDay;
    }

    /**
     * Parses date as yyyy-MM-dd and formats it as a US-English short weekday name such as Mon. A
     * null or unparseable date is caught and leaves the label empty.
     */
    private void setDisplayWeekDay() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            Date d = sdf.parse(getDate());
            sdf = new SimpleDateFormat("EEE",Locale.US);
            displayWeekDay = sdf.format(d);
        } catch (Exception e) {
            e.printStackTrace();
            displayWeekDay = "";
        }
    }

    public String getCompletedOn() {
        return completedOn;
    }

    public String getDate() {
        return date;
    }

    public String getDisplayDate() {
        return displayDate;
    }

    public String getTopics() {
        return topics;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public void setCompleted(boolean completed) {
        isCompleted = completed;
    }

    public void setCompletedOn(String completedOn) {
        this.completedOn = completedOn;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * The argument only sets displayDate; the weekday label comes from date, not from this value.
     */
    public void setDisplayDate(String displayDate) {
        this.displayDate = displayDate;
        setDisplayWeekDay();
    }

    public void setDisplayTopics(String displayTopics) {
        this.displayTopics = displayTopics;
    }

    public void setTopics(String topics) {
        this.topics = topics;
    }

    public SessionTopic withDate(String date)
    {
        this.date = date;
        return this;
    }
    public SessionTopic withTopic(String topic){
        this.topics = topic;
        return this;
    }

    /**
     * Keeps only the first element, so an empty array throws ArrayIndexOutOfBoundsException.
     */
    public void setDisplayTopics(String[] cuurentSession) {
        this.displayTopics = cuurentSession[0];
    }
}
