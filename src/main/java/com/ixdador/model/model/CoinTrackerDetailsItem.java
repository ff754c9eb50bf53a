package com.ixdador.model.model;

import java.math.BigDecimal;

public class CoinTrackerDetailsItem {

    private String type;
    private String name;
    private BigDecimal coins;
    private String date;

    public void setType(String type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCoins(BigDecimal coins) {
        this.coins = coins;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
