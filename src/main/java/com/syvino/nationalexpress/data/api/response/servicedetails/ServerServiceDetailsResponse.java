package com.syvino.nationalexpress.data.api.response.servicedetails;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import d3.c_2;

public class ServerServiceDetailsResponse extends ServerResponseParent {

    @c_2("response")
    private ServerServiceDetails response;

    /**
     * Null until the field is populated; this class never assigns it.
     */
    public ServerServiceDetails getResponse() {
        return response;
    }

}
