package com.ixdador.model.model;

public class TransactionResponseError {

    private String message;

    public String getMessage() {
        return message;
    }
}
