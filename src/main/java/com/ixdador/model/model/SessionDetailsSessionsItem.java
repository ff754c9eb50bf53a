package com.ixdador.model.model;

public class SessionDetailsSessionsItem {

    private String timeStart;

    public String getTimeStart() {
        return timeStart;
    }
}
