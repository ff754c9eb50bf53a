package com.ixdador.model.model;

public class Coins {

    private String idUser;
    private String type;
    private Integer coins;
    private String validity;

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCoins(Integer coins) {
        this.coins = coins;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }
}
