package com.zensatra.enterprise.skeleton.pojo;

import java.io.Serializable;

/**
 * What the purchase confirmation dialog shows, built with the with* calls and passed to the dialog
 * as a Serializable argument. The purchase type ("batch", "plan") decides where OK leads; a
 * confirmation that sets none (the wallet's) has the empty type and leads home.
 */
public class PurchaseConfirmationDialogData implements Serializable {

    private String title;
    private String description;
    private String imageUrl;
    private String purchaseType = "";

    public PurchaseConfirmationDialogData withTitle(String title) {
        this.title = title;
        return this;
    }

    public PurchaseConfirmationDialogData withDescription(String description) {
        this.description = description;
        return this;
    }

    public PurchaseConfirmationDialogData withImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public PurchaseConfirmationDialogData withPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String isPurchaseType() {
        return purchaseType;
    }
}
