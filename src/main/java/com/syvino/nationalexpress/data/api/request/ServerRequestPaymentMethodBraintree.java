/*
 * Gson request body for Braintree payment details, made of three strings with setters only. Values
 * are set before serialization and are never read back within this class.
 */
package com.syvino.nationalexpress.data.api.request;

import com.google.gson.annotations.SerializedName;

public class ServerRequestPaymentMethodBraintree {

    @SerializedName("accountName")
    private String mAccountName;
    @SerializedName("payerId")
    private String mPayerId;
    @SerializedName("paymentNonce")
    private String mPaymentNonce;

    public void setmAccountName(String mAccountName) {
        this.mAccountName = mAccountName;
    }

    public void setmPayerId(String mPayerId) {
        this.mPayerId = mPayerId;
    }

    public void setmPaymentNonce(String mPaymentNonce) {
        this.mPaymentNonce = mPaymentNonce;
    }

}
