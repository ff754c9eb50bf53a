package com.ixdador.model.model;

public class EmailCourseResponseData {

    private String id;
    private String status;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }
}
