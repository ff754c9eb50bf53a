package com.ixdador.model.model;

public class EndTestStatus {

    private String status;
    private EndTestStatusData data;

    public String getStatus() {
        return status;
    }

    public EndTestStatusData getData() {
        return data;
    }
}
