package com.ixdador.model.model;

public class TransactionsList {

    private String status;
    private TransactionsListData data;

    public String getStatus() {
        return status;
    }

    public TransactionsListData getData() {
        return data;
    }
}
