package com.syvino.nationalexpress.data.api.response.routes;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import d3.c_2;

public class ServerRoutesResponse extends ServerResponseParent {
    @c_2("response")
    private ServerRoutes response;

    /**
     * Null until the field is populated; this class never assigns it.
     */
    public ServerRoutes getResponse() {
        return response;
    }
}
