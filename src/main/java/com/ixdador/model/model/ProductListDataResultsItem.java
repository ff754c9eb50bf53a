package com.ixdador.model.model;

import java.math.BigDecimal;

public class ProductListDataResultsItem {

    private String id;
    private String name;
    private BigDecimal amount;
    private Float usd;
    private Integer coins;
    private Boolean isActive;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public Float getUsd() {
        return usd;
    }

    public Integer getCoins() {
        return coins;
    }

    public Boolean getIsActive() {
        return isActive;
    }
}
