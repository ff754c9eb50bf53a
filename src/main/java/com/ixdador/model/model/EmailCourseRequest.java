package com.ixdador.model.model;

public class EmailCourseRequest {

    private String idUser;
    private String course;
    private String action;
    private String status;

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
