package com.ixdador.model.model;

public class Referral {

    private String status;
    private ReferralData data;
    private ReferralError error;

    public String getStatus() {
        return status;
    }

    public ReferralData getData() {
        return data;
    }

    public ReferralError getError() {
        return error;
    }
}
