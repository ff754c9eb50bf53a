package com.ixdador.model.model;

public class JobModelResponse {

    private String status;
    private JobModelResponseData data;

    public String getStatus() {
        return status;
    }

    public JobModelResponseData getData() {
        return data;
    }
}
