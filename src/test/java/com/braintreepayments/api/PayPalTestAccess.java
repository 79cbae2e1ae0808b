package com.braintreepayments.api;

import com.braintreepayments.api.models.PayPalAccountNonce;

/** Test code only: the payment stand-in's next one-time payment is approved for this payer. */
public final class PayPalTestAccess {

    private PayPalTestAccess() {
    }

    public static void approveNextPayment(PayPalAccountNonce account) {
        PayPal.approvedAccount = account;
    }
}
