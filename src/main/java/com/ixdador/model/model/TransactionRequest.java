package com.ixdador.model.model;

import java.math.BigDecimal;

public class TransactionRequest {

    private String idUser;
    private String transactionId;
    private String gateway;
    private String type;
    private BigDecimal amount;
    private BigDecimal totalAmount;
    private String couponCode;

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }
}
