package com.ixdador.model.model;

import java.util.List;

public class EventsItem {

    private String name;
    private String time;
    private String sessionId;
    private List<EventsItemEventAttributesItem> eventAttributes;

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setEventAttributes(List<EventsItemEventAttributesItem> eventAttributes) {
        this.eventAttributes = eventAttributes;
    }
}
