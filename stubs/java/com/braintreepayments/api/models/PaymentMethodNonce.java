/* Stand-in for com.braintreepayments.api.models.PaymentMethodNonce (Braintree payments SDK). */
package com.braintreepayments.api.models;

public abstract class PaymentMethodNonce {
    protected final String nonce;

    protected PaymentMethodNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getNonce() {
        return nonce;
    }
}
