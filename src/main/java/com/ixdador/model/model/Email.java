package com.ixdador.model.model;

public class Email {

    private String idUser;
    private String subject;
    private String body;
    private String idGroup;

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setIdGroup(String idGroup) {
        this.idGroup = idGroup;
    }
}
