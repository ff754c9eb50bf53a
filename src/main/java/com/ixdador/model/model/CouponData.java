package com.ixdador.model.model;

import java.math.BigDecimal;

public class CouponData {

    private BigDecimal amount;

    public BigDecimal getAmount() {
        return amount;
    }
}
