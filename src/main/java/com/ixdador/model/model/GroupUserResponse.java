package com.ixdador.model.model;

public class GroupUserResponse {

    private String status;
    private GroupUserResponseData data;

    public String getStatus() {
        return status;
    }

    public GroupUserResponseData getData() {
        return data;
    }
}
