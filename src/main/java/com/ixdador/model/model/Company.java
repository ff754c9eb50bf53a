package com.ixdador.model.model;

public class Company {

    private String status;
    private CompanyData data;

    public String getStatus() {
        return status;
    }

    public CompanyData getData() {
        return data;
    }
}
