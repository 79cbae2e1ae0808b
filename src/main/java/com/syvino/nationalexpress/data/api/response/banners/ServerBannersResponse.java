package com.syvino.nationalexpress.data.api.response.banners;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import d3.c_2;

public class ServerBannersResponse extends ServerResponseParent{

    @c_2("response")
    private ServerBannersResponseObject response;

    /**
     * May return null; nothing in this class assigns the field.
     */
    public ServerBannersResponseObject getResponse(){
       return response;
    }
}
