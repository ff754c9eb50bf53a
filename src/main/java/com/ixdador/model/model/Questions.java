package com.ixdador.model.model;

public class Questions {

    private String idUser;
    private String career;
    private String type;
    private String status;
    private QuestionsData data;
    private QuestionsError error;

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public QuestionsData getData() {
        return data;
    }

    public QuestionsError getError() {
        return error;
    }
}
