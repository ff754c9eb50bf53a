package com.ixdador.model.model;

public class EventsItemEventAttributesItem {

    private String name;
    private String valueString;

    public void setName(String name) {
        this.name = name;
    }

    public void setValueString(String valueString) {
        this.valueString = valueString;
    }
}
