package com.ixdador.model.model;

public class ReferalUserDataResultsItem {

    private String firstName;
    private String createdAt;
    private Integer days;
    private String product;
    private String referredBy;
    private String type;

    public String getFirstName() {
        return firstName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getDays() {
        return days;
    }

    public String getProduct() {
        return product;
    }

    public String getReferredBy() {
        return referredBy;
    }

    public String getType() {
        return type;
    }
}
