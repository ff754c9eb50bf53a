package com.zensatra.enterprise.mainPackage;

/**
 * One stored push: a daily question or tip, with its title, question text, data (the options or
 * the tip text) and date.
 */
public class PushItems {
    private String type;
    private String title;
    private String question;
    private String data;
    private String date;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
