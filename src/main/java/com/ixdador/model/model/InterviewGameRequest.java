package com.ixdador.model.model;

import java.util.List;

public class InterviewGameRequest {

    private String idUser;
    private String s3Key;
    private String level;
    private List<InterviewGameRequestAudioQuestionsItem> audioQuestions;

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public void setS3Key(String s3Key) {
        this.s3Key = s3Key;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public List<InterviewGameRequestAudioQuestionsItem> getAudioQuestions() {
        return audioQuestions;
    }

    public void setAudioQuestions(List<InterviewGameRequestAudioQuestionsItem> audioQuestions) {
        this.audioQuestions = audioQuestions;
    }
}
