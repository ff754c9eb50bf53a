package com.ixdador.model.model;

public class EmailCourseResponse {

    private String status;
    private EmailCourseResponseData data;

    public String getStatus() {
        return status;
    }

    public EmailCourseResponseData getData() {
        return data;
    }
}
