/* Stand-in for com.braintreepayments.api.models.PayPalRequest (Braintree payments SDK). */
package com.braintreepayments.api.models;

public class PayPalRequest {
    public static final String INTENT_SALE = "sale";

    private final String amount;
    /**
     * Currency and intent are kept but never read here.
     */
    private String currencyCode;
    private String intent;

    public PayPalRequest(String amount) {
        this.amount = amount;
    }

    public PayPalRequest currencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
        return this;
    }

    public PayPalRequest intent(String intent) {
        this.intent = intent;
        return this;
    }

    public String getAmount() {
        return amount;
    }
}
