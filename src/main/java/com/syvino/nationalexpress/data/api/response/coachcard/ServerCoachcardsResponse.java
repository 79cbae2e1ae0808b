package com.syvino.nationalexpress.data.api.response.coachcard;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import d3.c_2;

public class ServerCoachcardsResponse extends ServerResponseParent {

    @c_2("response")
    private ServerCoachcardsResponseObject response;

    /**
     * May return null; nothing in this class assigns the response.
     */
    public ServerCoachcardsResponseObject getResponse(){
        return response;
    }
}
