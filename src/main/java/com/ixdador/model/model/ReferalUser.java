package com.ixdador.model.model;

public class ReferalUser {

    private String status;
    private ReferalUserData data;

    public String getStatus() {
        return status;
    }

    public ReferalUserData getData() {
        return data;
    }
}
