package com.ixdador.model.model;

import java.util.Map;

public class ReferralData {

    private String referralCode;
    private Integer noReferrals;
    private Integer totalRewardDays;
    private Map<String, Object> rewards;

    public String getReferralCode() {
        return referralCode;
    }

    public Integer getNoReferrals() {
        return noReferrals;
    }

    public Integer getTotalRewardDays() {
        return totalRewardDays;
    }

    public Map<String, Object> getRewards() {
        return rewards;
    }
}
