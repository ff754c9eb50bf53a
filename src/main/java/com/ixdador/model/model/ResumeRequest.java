package com.ixdador.model.model;

public class ResumeRequest {

    private String idUser;
    private String email;
    private String phoneNumber;
    private String name;
    private String s3Key;
    private String from;

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setS3Key(String s3Key) {
        this.s3Key = s3Key;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
