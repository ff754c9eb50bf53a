package com.ixdador.model.model;

import java.util.List;

public class ProgressRequestModelGamesItem {

    private String idEntity;
    private String name;
    private String game;
    private String startTime;
    private String endTime;
    private Integer score;
    private Boolean iscomplete;
    private List<String> answerGAList;

    public void setIdEntity(String idEntity) {
        this.idEntity = idEntity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGame(String game) {
        this.game = game;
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

    public void setAnswerGAList(List<String> answerGAList) {
        this.answerGAList = answerGAList;
    }
}
