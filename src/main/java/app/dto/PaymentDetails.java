package app.dto;

import java.io.Serializable;

/**
 * The PayPal payer of a booking, from the Braintree nonce the payment screen receives.
 */
public class PaymentDetails implements Serializable {

    private String payerId;
    private String payerEmail;
    private String paymentNonce;

    public String getPayerId() {
        return payerId;
    }

    public void setPayerId(String payerId) {
        this.payerId = payerId;
    }

    public void setPayerEmail(String payerEmail) {
        this.payerEmail = payerEmail;
    }

    public String getPaymentNonce() {
        return paymentNonce;
    }

    public void setPaymentNonce(String paymentNonce) {
        this.paymentNonce = paymentNonce;
    }
}
