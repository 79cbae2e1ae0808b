/*
 * Envelope whose JSON "response" object Gson decodes into a ServerServiceDetails, returned as is
 * by getResponse, or null when the key is missing.
 */
package com.syvino.nationalexpress.data.api.response.servicedetails;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import com.google.gson.annotations.SerializedName;

public class ServerServiceDetailsResponse extends ServerResponseParent {

    @SerializedName("response")
    private ServerServiceDetails response;

    public ServerServiceDetails getResponse() {
        return response;
    }

}
