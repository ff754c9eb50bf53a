package com.ixdador.model.model;

public class InterviewGameResponseData {

    private String level;

    public String getLevel() {
        return level;
    }
}
