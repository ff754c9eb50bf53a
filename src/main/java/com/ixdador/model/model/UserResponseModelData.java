package com.ixdador.model.model;

public class UserResponseModelData {

    private String idUser;
    private String firstName;
    private String email;
    private UserRequestModel user;

    public String getIdUser() {
        return idUser;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getEmail() {
        return email;
    }

    public UserRequestModel getUser() {
        return user;
    }
}
