package com.syvino.nationalexpress.data.api.response.locations;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import d3.c_2;

public class ServerLocationsResponse extends ServerResponseParent {
    @c_2("response")
    private ServerLocationsResponseObject response;

    /**
     * Returns null until the field is populated; nothing in this class assigns it.
     */
    public ServerLocationsResponseObject getResponse() {
        return response;
    }
}
