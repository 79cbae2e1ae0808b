package com.syvino.nationalexpress.data.api.response.fares;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import d3.c_2;

public class ServerFareInfoResponse extends ServerResponseParent{

    @c_2("response")
    private ServerFare response;

    /**
     * This ServerFare is the fares-package type, not the journeys one.
     */
    public ServerFare getResponse(){
        return response;
    }
}
