package com.ixdador.model.model;

public class CompanyDataCareerUnlockedItem {

    private String career;
    private Boolean value;

    public String getCareer() {
        return career;
    }

    public Boolean getValue() {
        return value;
    }
}
