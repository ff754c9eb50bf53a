package com.ixdador.model.model;

public class ProgressRequestModelQuestionsItem {

    private String idEntity;
    private String name;
    private String questionType;
    private String questionArea;
    private String answerQE;
    private String startTime;
    private String endTime;
    private Boolean iscomplete;

    public void setIdEntity(String idEntity) {
        this.idEntity = idEntity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setQuestionArea(String questionArea) {
        this.questionArea = questionArea;
    }

    public void setAnswerQE(String answerQE) {
        this.answerQE = answerQE;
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
