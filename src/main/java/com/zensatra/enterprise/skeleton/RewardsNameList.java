/*
 * Plain holder for one referral reward entry (first name, creation date string, referrer name,
 * product and day count) filled through setters and read by RewardsFriendsAdapter.
 */
package com.zensatra.enterprise.skeleton;

public class RewardsNameList {

    private String firstName;
    private String createdAt;
    private String referredByName;
    private String product;

    /**
     * Defaults to 0 when never set, and the adapter treats 0 as a row with no reward text and no
     * click action.
     */
    private int days;

    public String getCreatedAt() {
        return createdAt;
    }

    public int getDays() {
        return days;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getProduct() {
        return product;
    }

    public String getReferredByName() {
        return referredByName;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setReferredByName(String referredByName) {
        this.referredByName = referredByName;
    }

    public void setType(String type) {
    }
}
