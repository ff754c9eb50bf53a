package com.ixdador.model.model;

public class UserRequestModelAppLevelInfo {

    private String language;
    private String desiredTimeSpent;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setDesiredTimeSpent(String desiredTimeSpent) {
        this.desiredTimeSpent = desiredTimeSpent;
    }
}
