package com.ixdador.model.model;

public class ProgressRequestModelLevelsItem {

    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
