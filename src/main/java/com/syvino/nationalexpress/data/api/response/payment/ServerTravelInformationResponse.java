package com.syvino.nationalexpress.data.api.response.payment;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import d3.c_2;

public class ServerTravelInformationResponse extends ServerResponseParent {

    @c_2("response")
    private ServerTravelInformationResponseObject response;

    /**
     * Returns null until the field is populated; nothing in this class assigns it.
     */
    public ServerTravelInformationResponseObject getResponse() {
        return response;
    }
}
