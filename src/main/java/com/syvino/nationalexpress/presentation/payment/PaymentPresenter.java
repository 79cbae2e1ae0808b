package com.syvino.nationalexpress.presentation.payment;

import app.dto.Booking;

/**
 * Loads the terms and takes the payment of a booking, by card (the bank's page) or by PayPal.
 */
public interface PaymentPresenter {
    void initialize();

    void attachView(PaymentView view);

    void loadTerms();

    void payWithCard(Booking booking);

    void requestBraintreeToken();

    void payWithPaypal(Booking booking);
}
