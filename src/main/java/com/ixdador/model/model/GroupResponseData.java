package com.ixdador.model.model;

public class GroupResponseData {

    private String idGroup;
    private String name;
    private String image;
    private Integer members;

    public String getIdGroup() {
        return idGroup;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public Integer getMembers() {
        return members;
    }
}
