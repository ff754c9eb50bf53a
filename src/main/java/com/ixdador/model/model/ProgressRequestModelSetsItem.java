package com.ixdador.model.model;

public class ProgressRequestModelSetsItem {

    private String name;
    private Boolean iscomplete;

    public void setName(String name) {
        this.name = name;
    }

    public void setIscomplete(Boolean iscomplete) {
        this.iscomplete = iscomplete;
    }
}
