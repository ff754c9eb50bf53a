package com.ixdador.model.model;

public class UserResponseModel {

    private String status;
    private UserResponseModelData data;
    private UserResponseModelError error;

    public String getStatus() {
        return status;
    }

    public UserResponseModelData getData() {
        return data;
    }

    public UserResponseModelError getError() {
        return error;
    }
}
