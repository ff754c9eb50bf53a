package com.ixdador.model.model;

public class TestResultResponse {

    private String status;
    private TestResultResponseData data;

    public String getStatus() {
        return status;
    }

    public TestResultResponseData getData() {
        return data;
    }
}
