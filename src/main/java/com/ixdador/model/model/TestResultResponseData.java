package com.ixdador.model.model;

public class TestResultResponseData {

    private String id;

    public String getId() {
        return id;
    }
}
