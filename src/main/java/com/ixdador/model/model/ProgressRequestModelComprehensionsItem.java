package com.ixdador.model.model;

import java.util.List;

public class ProgressRequestModelComprehensionsItem {

    private String idEntity;
    private String name;
    private String startTime;
    private String endTime;
    private Integer score;
    private Boolean iscomplete;
    private List<Integer> answerCMList;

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

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setIscomplete(Boolean iscomplete) {
        this.iscomplete = iscomplete;
    }

    public void setAnswerCMList(List<Integer> answerCMList) {
        this.answerCMList = answerCMList;
    }
}
