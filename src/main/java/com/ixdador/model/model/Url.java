package com.ixdador.model.model;

public class Url {

    private String url;

    public String getUrl() {
        return url;
    }
}
