/*
 * Gson request body holding payment data, with one field for each provider.
 */
package com.syvino.nationalexpress.data.api.request;

import com.google.gson.annotations.SerializedName;

public class ServerRequestPaymentMethod {

    /**
     * Typed as Object, so Gson writes whatever runtime object has been set.
     */
    @SerializedName("barclays")
    private Object mBarclays;
    /**
     * Sent under the braintree key, whatever the Java field name says.
     */
    @SerializedName("braintree")
    private ServerRequestPaymentMethodBraintree mPaypal;

    public void setmBarclays(Object mBarclays) {
        this.mBarclays = mBarclays;
    }

    public void setmPaypal(ServerRequestPaymentMethodBraintree mPaypal) {
        this.mPaypal = mPaypal;
    }
}
