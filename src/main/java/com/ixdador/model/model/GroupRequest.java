package com.ixdador.model.model;

import java.util.List;

public class GroupRequest {

    private String idUser;
    private String idGroup;
    private String name;
    private String image;
    private List<String> friends;

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public void setIdGroup(String idGroup) {
        this.idGroup = idGroup;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setFriends(List<String> friends) {
        this.friends = friends;
    }
}
