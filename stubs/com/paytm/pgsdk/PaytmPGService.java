// Stand-in for the Paytm PG SDK (com.paytm:pgsdk): every transaction answers unpaid
// (onTransactionFailure with STATUS TXN_FAILURE), unless a test's own call to setTestOrderPaid has
// marked that order id paid. Callbacks arrive on the main thread.
package com.paytm.pgsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class PaytmPGService {

    private static final Set<String> paidOrders = new HashSet<>();

    private PaytmOrder order;
    private PaytmMerchant merchant;
    private boolean logEnabled;

    private PaytmPGService() {
    }

    public static PaytmPGService getProductionService() {
        return new PaytmPGService();
    }

    /** For tests only: the transaction of this order id answers paid. */
    public static void setTestOrderPaid(String orderId) {
        synchronized (paidOrders) {
            paidOrders.add(orderId);
        }
    }

    public synchronized void initialize(PaytmOrder order, PaytmMerchant merchant, Object certificate) {
        this.order = order;
        this.merchant = merchant;
    }

    public synchronized void enableLog(Context context) {
        logEnabled = true;
    }

    public synchronized void startPaymentTransaction(Activity activity, boolean hideHeader, boolean sendAllChecksumResponseParamsToPG,
                                                     PaytmPaymentTransactionCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (order == null) {
            main.post(() -> callback.someUIErrorOccurred("Order not initialized"));
            return;
        }
        String orderId = order.getRequestParamMap().get("ORDER_ID");
        boolean paid;
        synchronized (paidOrders) {
            paid = orderId != null && paidOrders.contains(orderId);
        }
        Bundle response = new Bundle();
        response.putString("ORDERID", orderId);
        response.putString("MID", order.getRequestParamMap().get("MID"));
        response.putString("TXNAMOUNT", order.getRequestParamMap().get("TXN_AMOUNT"));
        response.putString("STATUS", paid ? "TXN_SUCCESS" : "TXN_FAILURE");
        response.putString("RESPMSG", paid ? "Txn Success" : "Transaction not paid");
        if (logEnabled) Log.d("PaytmPGService", "transaction " + response);
        if (paid) {
            main.post(() -> callback.onTransactionSuccess(response));
        } else {
            main.post(() -> callback.onTransactionFailure("Transaction not paid", response));
        }
    }
}
