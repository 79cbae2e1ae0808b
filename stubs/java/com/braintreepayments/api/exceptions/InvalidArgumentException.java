/* Stand-in for com.braintreepayments.api.exceptions.InvalidArgumentException (Braintree payments SDK). */
package com.braintreepayments.api.exceptions;

public class InvalidArgumentException extends Exception {
    public InvalidArgumentException(String message) {
        super(message);
    }
}
