package com.ixdador.model.model;

public class CouponError {

    private String message;

    public String getMessage() {
        return message;
    }
}
