package com.syvino.nationalexpress.data.api.response.journeys;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import com.google.gson.annotations.SerializedName;

/**
 * Gson target for a journeys reply. The "response" key is parsed into
 * ServerJourneysResponseObject, which holds the outbound and inbound lists.
 */
public class ServerJourneysResponse extends ServerResponseParent{

    @SerializedName("response")
    private ServerJourneysResponseObject response;

    public ServerJourneysResponseObject getResponse(){
        return response;
    }

    /**
     * Names the numeric code 101 as JOURNEYS_DIFFERENT_DAYS so callers can compare a status
     * against it.
     */
    public final class Code{
        public static final int JOURNEYS_DIFFERENT_DAYS=101;
    }
}
