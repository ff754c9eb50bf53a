package com.ixdador.model.model;

public class ProgressRequestModelQuestionSetItem {

    private String idEntity;
    private String name;
    private String theme;
    private String startTime;
    private String endTime;
    private Integer score;
    private Boolean iscomplete;

    public void setIdEntity(String idEntity) {
        this.idEntity = idEntity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setIscomplete(Boolean iscomplete) {
        this.iscomplete = iscomplete;
    }
}
