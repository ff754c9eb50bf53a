package com.ixdador.model.model;

public class SMS {

    private String idUser;
    private String phoneNumber;
    private String countryCode;
    private String message;
    private String status;

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }
}
