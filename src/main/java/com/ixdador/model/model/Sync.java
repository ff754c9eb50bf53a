package com.ixdador.model.model;

public class Sync {

    private String status;
    private SyncData data;

    public String getStatus() {
        return status;
    }

    public SyncData getData() {
        return data;
    }

    public void setData(SyncData data) {
        this.data = data;
    }
}
