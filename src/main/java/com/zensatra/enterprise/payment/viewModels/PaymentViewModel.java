/*
 * Holds the checkout state for one product purchase: product id, price, coupon and referral codes,
 * chosen gateway, and the amounts before and after a code. setProduct must run before the price
 * methods, because getPrice, getRealAmount and setPrice() all look prices up by product.
 * setPrice() loads the price from the repository or builds a fallback, then setPrice(Price)
 * derives the base amount and the gateway. refreshAmount and resetAmount later adjust finalAmount
 * from that base. Code entry goes through verifyAndSaveCode, which stores the code for whichever
 * of the coupon or referral layouts is active and returns the server call's LiveData.
 */
package com.zensatra.enterprise.payment.viewModels;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.commonClasses.ServerHelper;
import com.zensatra.enterprise.mainPackage.StoreRetrieveDetails;
import com.zensatra.enterprise.repository.ZensatraRepository;
import com.zensatra.enterprise.skeleton.base.viewmodel.BaseViewModel;
import com.zensatra.enterprise.skeleton.pojo.Price;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Currency;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class PaymentViewModel extends BaseViewModel {
    private ZensatraRepository zensatraRepository;
    private String gateway;
    private String product;
    private String referralCode = "";
    private boolean referralCodeApplied = false;
    private boolean couponCodeApplied = false;
    private String couponCode = "";
    private boolean referralCodeLayoutActive;
    private boolean couponCodeLayoutActive;
    private String extraProductInfo;
    private Price price;
    /**
     * setPrice(Price) fills both amounts from the discounted price in paise or cents. After that,
     * finalAmount changes only through refreshAmount, resetAmount and setFinalAmount.
     */
    private int amountWithoutCoupon = 0;
    private int finalAmount = 0;

    @Inject
    PaymentViewModel(ZensatraRepository zensatraRepository) {
        this.zensatraRepository = zensatraRepository;
    }

    /**
     * Clears only the coupon; a referral code stays until clearReferralCodes is called.
     */
    public void clearCodes() {
        setCouponCode("");
    }

    public void clearReferralCodes() {
        setReferCode("");
    }

    public int getAmountWithoutCoupon() {
        return amountWithoutCoupon;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public Currency getCurrency() {
        // isInternationalUser reads the cached price field, so this reports INR until a price has
        // been set.
        if(!isInternationalUser())
            return Currency.getInstance("INR");
        return Currency.getInstance("USD");
    }

    public String getDisplayPrice() {
        if(getPrice() != null)
            return String.valueOf(getPrice().discountedDisplayPrice());
        return String.format(Locale.US, "₹ %d", getRealAmount()/100);
    }

    public String getExtraProductInfo() {
        return extraProductInfo;
    }

    public float getFinalAmount() {
        return finalAmount;
    }

    public String getGateway() {
        return gateway;
    }

    /**
     * Loads the price from the repository once and caches it. An exception is logged and leaves
     * price null, so the next call tries again.
     */
    public Price getPrice() {
        try {
            if(price == null)
                price = zensatraRepository.getProductPrice(product);
        } catch (Exception e) {
            Timber.e(e);
        }
        return price;
    }

    public String getProduct() {
        return product;
    }

    public String getProductName() {
        return zensatraRepository.getProductNameForTransaction(product);
    }

    /**
     * Several product ids share one cost: the three email ids use the email course cost, and
     * course_jobready uses the interview cost. Any other product falls back to the repository's
     * INR price times 100, so INR 499 gives 49900.
     */
    public int getRealAmount() {
        StoreRetrieveDetails details = StoreRetrieveDetails.getInstance();

        switch (product) {
            case "emailpremium":
            case "email":
            case "course_emailpremium":
                return details.getPremiumCourseCost("email");
            case "certificate_new":
                return details.getCertificateCost();
            case "course_retail":
            case "course_hospitality":
            case "course_bpo":
                return details.getPremiumCourseCost(product);
            case "course_jobready":
                return details.getPremiumCourseCost("interview");
            default:
                return zensatraRepository.getProductPrice(product).getINR()*100;
        }
    }

    public String getReferCode() {
        return referralCode;
    }
    public void initiateCheckout(String gateway) {
        // Sends the current final amount and currency with the event; the gateway argument goes
        // in, not the stored gateway field.
        Constants.triggerStandardFBEvent("fb_mobile_initiated_checkout", (double) getFinalAmount(), new ArrayMap<String, Object>() {{
            put("fb_payment_info_available", gateway);
            put("fb_currency", getCurrency().toString());
        }});
    }

    public boolean isCouponCodeApplied() {
        return couponCodeApplied;
    }

    public boolean isCouponCodeLayoutActive() {
        return couponCodeLayoutActive;
    }

    public boolean isInternationalUser() {
        // True only for a non-Indian user whose cached price has a positive USD value. It reads
        // the field directly, so it never starts a repository load.
        return !StoreRetrieveDetails.getInstance().isIndianUser() && price != null && price.getUSD() != null && price.getUSD() > 0;
    }

    public boolean isReferralCodeApplied() {
        return referralCodeApplied;
    }

    public boolean isReferralCodeLayoutActive() {
        return referralCodeLayoutActive;
    }

    /**
     * Applies only to the coins product: the wallet amount is converted by the wallet rate and
     * subtracted from the base. For example, base 500, amount 200 and rate 2 give 500 - 100 = 400,
     * so finalAmount becomes 40000; any result at or below zero gives 0.
     */
    public void refreshAmount(int amount) {
        if(getProduct().equals("coins")) {
            float exceedingAmount = getAmountWithoutCoupon() - (amount/zensatraRepository.getWalletCurrencyConversionRate());
            finalAmount = exceedingAmount <= 0 ? 0: Math.round(exceedingAmount)*100;
            setFinalAmount(finalAmount);
        }
    }

    public void resetAmount() {
        // Restores the pre-coupon amount and drops the coupon, but keeps any referral code.
        finalAmount = getAmountWithoutCoupon();
        clearCodes();
    }

    public void setAmountWithoutCoupon(int amountWithoutCoupon) {
        this.amountWithoutCoupon = amountWithoutCoupon;
    }

    public void setCouponCode(String couponCode) {
        // Any non-null, non-empty code counts as applied, whether or not the server accepts it.
        couponCodeApplied = couponCode != null && !couponCode.equals("");
        this.couponCode = couponCode;
    }

    public void setCouponCodeLayoutActive() {
        this.couponCodeLayoutActive = true;
        referralCodeLayoutActive = false;
    }

    public void setExtraInfo(String extraProductInfo) {
        this.extraProductInfo = extraProductInfo;
    }

    public void setFinalAmount(int finalAmount) {
        this.finalAmount = finalAmount;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setPrice(Price price) {
        this.price = price;
        // The field is assigned first because isInternationalUser must see the new price. The base
        // is the discounted USD price in cents for international users and the discounted price in
        // paise for everyone else.
        int priceInCents = isInternationalUser() ? this.price.discountedAmountInCents(this.price.getUSD()) : this.price.discountedAmountInPaise();
        setAmountWithoutCoupon(priceInCents);
        setFinalAmount(getAmountWithoutCoupon());
        // A product with no positive INR price and no coins, or any product whose amount comes to
        // zero, gets gateway "none". Every other case resets the gateway to an empty string.
        if((this.price.getINR() <= 0 && (this.price.getCoins() == null || this.price.getCoins() == 0)) || getAmountWithoutCoupon() == 0) {
            setGateway("none");
        } else {
            setGateway("");
        }
    }

    public void setProduct(String productId) {
        FirebaseCrashlytics.getInstance().log("ProductID:"+productId);
        this.product = productId;
    }

    public void setReferCode(String referCode) {
        referralCodeApplied = referCode != null && !referCode.equals("");
        this.referralCode = referCode;
    }

    public void setReferralCodeLayoutActive() {
        this.referralCodeLayoutActive = true;
        couponCodeLayoutActive = false;
    }

    public LiveData verifyAndSaveCode(String code) {
        // The code is stored and flagged before the server replies. With neither layout active,
        // nothing is stored and an empty LiveData is returned.
        if (couponCodeLayoutActive) {
            setCouponCode(code);
            return ServerHelper.getInstance().couponCall(code, String.valueOf(getFinalAmount()), getProductName());
        } else if (referralCodeLayoutActive) {
            setReferCode(code);
            return ServerHelper.getInstance().verifyReferralCode(code, getProductName());
        }
        return new MutableLiveData<>();
    }

    /**
     * If the repository throws or returns null, a Price is built from getRealAmount()/100; a real
     * amount of 49900 gives 499 as the first argument.
     */
    public void setPrice() {
        try {
            price = zensatraRepository.getProductPrice(product);
        } catch (Exception ignore) {
            price = new Price(getRealAmount()/100, (float)0, 0, 0f, (float)0, false);
        }
        if(price == null)
            price = new Price(getRealAmount()/100, (float)0, 0, 0f, (float)0, false);
        setPrice(price);
    }
}
