package com.ixdador.model.model;

public class InterviewGameRequestAudioQuestionsItem {

    private String questionid;
    private String question;

    public void setQuestionid(String questionid) {
        this.questionid = questionid;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
