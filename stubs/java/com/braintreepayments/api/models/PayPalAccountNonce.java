/*
 * Stand-in for com.braintreepayments.api.models.PayPalAccountNonce (Braintree payments SDK): the
 * payer's details and the nonce of an approved PayPal payment.
 */
package com.braintreepayments.api.models;

public class PayPalAccountNonce extends PaymentMethodNonce {
    private final String email;
    private final String payerId;
    private final String firstName;
    private final String lastName;
    private final String phone;
    private final PostalAddress billingAddress;

    /**
     * The SDK builds this object from the gateway's reply; this public constructor takes every
     * field directly instead.
     */
    public PayPalAccountNonce(String nonce, String email, String payerId, String firstName, String lastName,
            String phone, PostalAddress billingAddress) {
        super(nonce);
        this.email = email;
        this.payerId = payerId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.billingAddress = billingAddress;
    }

    public String getEmail() {
        return email;
    }

    public String getPayerId() {
        return payerId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public PostalAddress getBillingAddress() {
        return billingAddress;
    }
}
