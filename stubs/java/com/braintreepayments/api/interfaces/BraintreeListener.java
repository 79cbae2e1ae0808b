/* Stand-in for com.braintreepayments.api.interfaces.BraintreeListener (Braintree payments SDK). */
package com.braintreepayments.api.interfaces;

public interface BraintreeListener {
}
