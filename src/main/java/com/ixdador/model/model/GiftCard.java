package com.ixdador.model.model;

public class GiftCard {

    private String idUser;
    private String code;
    private String status;
    private Integer coins;

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public Integer getCoins() {
        return coins;
    }
}
