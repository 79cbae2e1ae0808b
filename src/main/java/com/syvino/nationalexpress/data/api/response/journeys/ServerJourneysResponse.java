package com.syvino.nationalexpress.data.api.response.journeys;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import d3.c_2;

public class ServerJourneysResponse extends ServerResponseParent{

    @c_2("response")
    private ServerJourneysResponseObject response;

    public ServerJourneysResponseObject getResponse(){
        return response;
    }

    public final class Code{
        /**
         * Same value as ServerJourneysResponseWebView.Code; change both together.
         */
        public static final int JOURNEYS_DIFFERENT_DAYS=101;
    }
}
