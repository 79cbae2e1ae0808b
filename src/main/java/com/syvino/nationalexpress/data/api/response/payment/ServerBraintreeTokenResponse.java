package com.syvino.nationalexpress.data.api.response.payment;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import d3.c_2;

public class ServerBraintreeTokenResponse extends ServerResponseParent {

    @c_2("response")
    private ServerBraintree response;

    /**
     * Null until the field is populated; this class never assigns it.
     */
    public ServerBraintree getResponse() {
        return response;
    }
}
