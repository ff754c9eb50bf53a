package com.ixdador.model.model;

import java.util.List;

public class SessionDetails {

    private List<SessionDetailsSessionsItem> sessions;

    public List<SessionDetailsSessionsItem> getSessions() {
        return sessions;
    }
}
