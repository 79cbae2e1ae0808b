/*
 * Stand-in for com.braintreepayments.api.PayPal (Braintree payments SDK). Billing answers unpaid:
 * a one-time payment request ends as cancelled by the payer. Nothing here approves one; only test
 * code (PayPalTestAccess, among the tests) may set the payer of the next request.
 */
package com.braintreepayments.api;

import com.braintreepayments.api.models.PayPalAccountNonce;
import com.braintreepayments.api.models.PayPalRequest;

public class PayPal {
    public static final int PAYPAL_REQUEST_CODE = 13591;

    static PayPalAccountNonce approvedAccount;

    private PayPal() {
    }

    public static void requestOneTimePayment(BraintreeFragment fragment, PayPalRequest request) {
        PayPalAccountNonce account = approvedAccount;
        approvedAccount = null;
        if (account != null && request.getAmount() != null) {
            fragment.postCallback(account);
        } else {
            fragment.postCancelCallback(PAYPAL_REQUEST_CODE);
        }
    }
}
