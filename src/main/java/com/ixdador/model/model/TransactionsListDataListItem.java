package com.ixdador.model.model;

public class TransactionsListDataListItem {

    private String type;
    private String name;
    private String level;
    private String amount;
    private String gateway;
    private String status;
    private String couponCode;
    private String createdAt;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public String getAmount() {
        return amount;
    }

    public String getGateway() {
        return gateway;
    }

    public String getStatus() {
        return status;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
