/*
 * Envelope whose JSON "response" object Gson decodes into a ServerCheckoutBarclays, returned as is
 * by getResponse, or null when the key is missing.
 */
package com.syvino.nationalexpress.data.api.response.payment;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import com.google.gson.annotations.SerializedName;

public class ServerCheckoutBarclaysResponse extends ServerResponseParent {

    @SerializedName("response")
    private ServerCheckoutBarclays response;

    public ServerCheckoutBarclays getResponse() {
        return response;
    }
}
