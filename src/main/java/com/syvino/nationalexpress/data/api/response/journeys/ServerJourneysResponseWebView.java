/*
 * Gson target for a reply whose "response" key is parsed into ServerJourneysResponseObjectWebView
 * and returned by getResponse.
 */
package com.syvino.nationalexpress.data.api.response.journeys;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import com.google.gson.annotations.SerializedName;

public class ServerJourneysResponseWebView extends ServerResponseParent{

    @SerializedName("response")
    private ServerJourneysResponseObjectWebView response;

    public ServerJourneysResponseObjectWebView getResponse(){
        return response;
    }

    /**
     * Repeats the code 101 that ServerJourneysResponse.Code also defines. The two constants are
     * separate, so changing one does not update the other.
     */
    public final class Code{
        public static final int JOURNEYS_DIFFERENT_DAYS=101;
    }
}
