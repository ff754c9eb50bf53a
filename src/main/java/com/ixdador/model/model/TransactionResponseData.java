package com.ixdador.model.model;

public class TransactionResponseData {

    private String status;
    private String transactionId;
    private Integer coinsAvailable;
    private Integer coinsRedeemed;
    private Integer other;
    private String resumeId;

    public String getStatus() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public Integer getCoinsAvailable() {
        return coinsAvailable;
    }

    public Integer getCoinsRedeemed() {
        return coinsRedeemed;
    }

    public Integer getOther() {
        return other;
    }

    public String getResumeId() {
        return resumeId;
    }
}
