package com.ixdador.model.model;

public class InterviewGameResponse {

    private String status;
    private InterviewGameResponseData data;

    public String getStatus() {
        return status;
    }

    public InterviewGameResponseData getData() {
        return data;
    }
}
