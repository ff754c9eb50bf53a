package com.ixdador.model.model;

public class GroupResponse {

    private String status;
    private String message;
    private GroupResponseData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public GroupResponseData getData() {
        return data;
    }
}
