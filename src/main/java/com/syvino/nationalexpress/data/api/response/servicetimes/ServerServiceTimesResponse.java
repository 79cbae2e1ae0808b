/*
 * Envelope whose JSON "response" object Gson decodes into a ServerServiceTimes, returned as is by
 * getResponse, or null when the key is missing.
 */
package com.syvino.nationalexpress.data.api.response.servicetimes;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import com.google.gson.annotations.SerializedName;

public class ServerServiceTimesResponse extends ServerResponseParent {

    @SerializedName("response")
    private ServerServiceTimes response;

    public ServerServiceTimes getResponse() {
        return response;
    }

}
