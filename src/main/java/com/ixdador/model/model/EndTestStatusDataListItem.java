package com.ixdador.model.model;

public class EndTestStatusDataListItem {

    private String idTest;
    private String level;
    private String status;

    public String getIdTest() {
        return idTest;
    }

    public String getLevel() {
        return level;
    }

    public String getStatus() {
        return status;
    }
}
