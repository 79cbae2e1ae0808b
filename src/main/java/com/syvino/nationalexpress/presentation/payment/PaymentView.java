/*
 * Callbacks the payment presenter posts on the main thread: terms shown or hidden, the bank page
 * URL, the Braintree token, the PayPal ticket number, the loading and button state, and payment
 * failures.
 */
package com.syvino.nationalexpress.presentation.payment;

import com.syvino.nationalexpress.domain.model.TermsConditions;

/**
 * What the payment presenter tells its screen.
 */
public interface PaymentView {
    void showTerms(TermsConditions terms);

    void hideTermsInfo();

    void openWebView(String url);

    void startBraintree(String token);

    void onNonceReceived(String ticketNumber);

    void showPaypalLoading();

    void restoreButtons();

    void showSessionExpired();

    void onPaymentError();

    /**
     * Gets the code of the ServerError parsed from the failed response.
     */
    void onPaymentFailed(int error);
}
