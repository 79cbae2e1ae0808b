package com.syvino.nationalexpress.data.api.response.extras;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import d3.c_2;

public class ServerExtrasResponse extends ServerResponseParent {
    @c_2("response")
    private ServerExtras response;

    /**
     * Nothing here assigns the field, so it may be null.
     */
    public ServerExtras getResponse(){
        return response;
    }

}
