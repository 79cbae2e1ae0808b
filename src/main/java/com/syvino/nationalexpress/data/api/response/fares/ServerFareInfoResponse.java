/*
 * Gson target for a fare-info reply. The "response" key is parsed into the fares-package
 * ServerFare, which getResponse returns, or null when the key is absent.
 */
package com.syvino.nationalexpress.data.api.response.fares;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import com.google.gson.annotations.SerializedName;

public class ServerFareInfoResponse extends ServerResponseParent{

    @SerializedName("response")
    private ServerFare response;

    public ServerFare getResponse(){
        return response;
    }
}
