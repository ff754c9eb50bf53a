package com.ixdador.model.model;

public class ProgressRequestModelGameQuestionsItem {

    private String idEntity;
    private String name;
    private String startTime;
    private String endTime;
    private Boolean iscomplete;

    public void setIdEntity(String idEntity) {
        this.idEntity = idEntity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIscomplete(Boolean iscomplete) {
        this.iscomplete = iscomplete;
    }
}
