package com.syvino.nationalexpress.data.api.response.servicetimes;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import d3.c_2;

public class ServerServiceTimesResponse extends ServerResponseParent {

    @c_2("response")
    private ServerServiceTimes response;

    /**
     * Null until the field is populated; this class never assigns it.
     */
    public ServerServiceTimes getResponse() {
        return response;
    }

}
