package com.ixdador.model.model;

public class ProgressRequestModelConversationsItem {

    private String idEntity;
    private String name;
    private String path;
    private String medium;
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

    public void setPath(String path) {
        this.path = path;
    }

    public void setMedium(String medium) {
        this.medium = medium;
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
