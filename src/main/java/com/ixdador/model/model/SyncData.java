package com.ixdador.model.model;

public class SyncData {

    private String lastUpdated;
    private UserRequestModel user;
    private ProgressRequestModel progress;
    private SessionDetails sessions;

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public UserRequestModel getUser() {
        return user;
    }

    public ProgressRequestModel getProgress() {
        return progress;
    }

    public SessionDetails getSessions() {
        return sessions;
    }
}
