/*
 * Envelope whose JSON "response" object Gson decodes into a ServerBraintree, returned unchanged by
 * getResponse; it is null if the key is missing.
 */
package com.syvino.nationalexpress.data.api.response.payment;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import com.google.gson.annotations.SerializedName;

public class ServerBraintreeTokenResponse extends ServerResponseParent {

    @SerializedName("response")
    private ServerBraintree response;

    public ServerBraintree getResponse() {
        return response;
    }
}
