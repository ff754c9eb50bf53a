package com.ixdador.model.model;

public class Interview {

    private String status;
    private String token;

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }
}
