/*
 * Envelope whose JSON "response" object Gson decodes into a ServerCheckoutPaypal, returned as is
 * by getResponse, or null when the key is missing.
 */
package com.syvino.nationalexpress.data.api.response.payment;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import com.google.gson.annotations.SerializedName;

public class ServerCheckoutPaypalResponse extends ServerResponseParent {

    @SerializedName("response")
    private ServerCheckoutPaypal response;

    public ServerCheckoutPaypal getResponse() {
        return response;
    }
}
