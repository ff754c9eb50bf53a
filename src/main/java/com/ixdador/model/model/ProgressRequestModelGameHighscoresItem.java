package com.ixdador.model.model;

public class ProgressRequestModelGameHighscoresItem {

    private String name;
    private Integer value;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(Integer value) {
        this.value = value;
    }
}
