package com.ixdador.model.model;

public class Coupon {

    private String status;
    private CouponData data;
    private CouponError error;

    public String getStatus() {
        return status;
    }

    public CouponData getData() {
        return data;
    }

    public CouponError getError() {
        return error;
    }
}
