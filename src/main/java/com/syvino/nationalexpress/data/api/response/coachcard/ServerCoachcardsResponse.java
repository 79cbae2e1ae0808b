/*
 * Gson target for a coachcard reply. The "response" key is parsed into
 * ServerCoachcardsResponseObject and returned by getResponse, or null when that key is absent.
 */
package com.syvino.nationalexpress.data.api.response.coachcard;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import com.google.gson.annotations.SerializedName;

public class ServerCoachcardsResponse extends ServerResponseParent {

    @SerializedName("response")
    private ServerCoachcardsResponseObject response;

    public ServerCoachcardsResponseObject getResponse(){
        return response;
    }
}
