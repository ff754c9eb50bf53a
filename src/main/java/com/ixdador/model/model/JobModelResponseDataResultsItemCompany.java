package com.ixdador.model.model;

public class JobModelResponseDataResultsItemCompany {

    private String companyName;

    public String getCompanyName() {
        return companyName;
    }
}
