package com.ixdador.model.model;

public class UserResponseModelError {

    private String message;

    public String getMessage() {
        return message;
    }
}
