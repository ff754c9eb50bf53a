package com.ixdador.model.model;

public class ReferralError {

    private String message;

    public String getMessage() {
        return message;
    }
}
