/* Stand-in for com.braintreepayments.api.exceptions.ErrorWithResponse (Braintree payments SDK): a gateway error. */
package com.braintreepayments.api.exceptions;

public class ErrorWithResponse extends Exception {
    public ErrorWithResponse(String message) {
        super(message);
    }
}
