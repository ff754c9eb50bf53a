// Stand-in for the Paytm PG SDK (com.paytm:pgsdk): the merchant's checksum addresses. No checksum
// is asked for, since no transaction goes to a payment server.
package com.paytm.pgsdk;

public class PaytmMerchant {

    private final String checksumGenerationURL;
    private final String checksumVerificationURL;

    public PaytmMerchant(String checksumGenerationURL, String checksumVerificationURL) {
        this.checksumGenerationURL = checksumGenerationURL;
        this.checksumVerificationURL = checksumVerificationURL;
    }
}
