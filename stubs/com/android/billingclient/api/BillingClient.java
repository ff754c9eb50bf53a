// Stand-in for Google Play Billing, 1.x API (com.android.billingclient:billing 1.x; only 4.x+ is
// served, with another API). It connects, and every purchase answers unpaid (the flow ends as
// cancelled by the user) and nothing is owned, unless a test's own call to setTestPurchase has
// given the user a purchase. Callbacks arrive on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    @Retention(RetentionPolicy.SOURCE)
    public @interface BillingResponse {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
    }

    /** Purchases the user owns, with their sku type; only setTestPurchase adds to it. */
    private static final List<Object[]> owned = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean connected;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** For tests only: the user owns this purchase, and the purchase flow for its sku answers it. */
    public static void setTestPurchase(@SkuType String skuType, Purchase purchase) {
        synchronized (owned) {
            owned.add(new Object[]{skuType, purchase});
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        connected = true;
        main.post(() -> stateListener.onBillingSetupFinished(BillingResponse.OK));
    }

    public int isFeatureSupported(@FeatureType String feature) {
        if (!connected) return BillingResponse.SERVICE_DISCONNECTED;
        return FeatureType.SUBSCRIPTIONS.equals(feature) ? BillingResponse.OK : BillingResponse.FEATURE_NOT_SUPPORTED;
    }

    /** The flow starts (OK); its outcome reaches the PurchasesUpdatedListener. */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) return BillingResponse.SERVICE_DISCONNECTED;
        Purchase purchase = null;
        synchronized (owned) {
            for (Object[] entry : owned) {
                Purchase candidate = (Purchase) entry[1];
                if (entry[0].equals(params.getSkuType()) && candidate.getSku().equals(params.getSku())) purchase = candidate;
            }
        }
        if (purchase == null) {
            main.post(() -> listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null));
        } else {
            List<Purchase> purchases = Collections.singletonList(purchase);
            main.post(() -> listener.onPurchasesUpdated(BillingResponse.OK, purchases));
        }
        return BillingResponse.OK;
    }

    public Purchase.PurchasesResult queryPurchases(@SkuType String skuType) {
        if (!connected) return new Purchase.PurchasesResult(BillingResponse.SERVICE_DISCONNECTED, null);
        List<Purchase> purchases = new ArrayList<>();
        synchronized (owned) {
            for (Object[] entry : owned) {
                if (entry[0].equals(skuType)) purchases.add((Purchase) entry[1]);
            }
        }
        return new Purchase.PurchasesResult(BillingResponse.OK, purchases);
    }

    /** An owned purchase with this token stops being owned. */
    public void consumeAsync(String purchaseToken, ConsumeResponseListener consumeListener) {
        int response = connected ? BillingResponse.ITEM_NOT_OWNED : BillingResponse.SERVICE_DISCONNECTED;
        if (connected) {
            synchronized (owned) {
                for (int i = owned.size() - 1; i >= 0; i--) {
                    if (((Purchase) owned.get(i)[1]).getPurchaseToken().equals(purchaseToken)) {
                        owned.remove(i);
                        response = BillingResponse.OK;
                    }
                }
            }
        }
        int answer = response;
        main.post(() -> consumeListener.onConsumeResponse(answer, purchaseToken));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }
}
