package com.ixdador.model.model;

public class Schedule {

    private String idUser;
    private String name;
    private String email;
    private String phoneNumber;
    private String courseSetId;
    private String time;

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setCourseSetId(String courseSetId) {
        this.courseSetId = courseSetId;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
