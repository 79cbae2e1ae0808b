/* Stand-in for com.braintreepayments.api.interfaces.BraintreeCancelListener (Braintree payments SDK). */
package com.braintreepayments.api.interfaces;

public interface BraintreeCancelListener extends BraintreeListener {
    void onCancel(int requestCode);
}
