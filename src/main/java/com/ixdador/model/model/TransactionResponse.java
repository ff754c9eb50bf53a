package com.ixdador.model.model;

public class TransactionResponse {

    private String status;
    private TransactionResponseData data;
    private TransactionResponseError error;

    public String getStatus() {
        return status;
    }

    public TransactionResponseData getData() {
        return data;
    }

    public TransactionResponseError getError() {
        return error;
    }
}
