/*
 * Outer envelope for the locations call: Gson decodes the JSON "response" object into a
 * ServerLocationsResponseObject, which getResponse returns, or null when that key is absent.
 */
package com.syvino.nationalexpress.data.api.response.locations;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import com.google.gson.annotations.SerializedName;

public class ServerLocationsResponse extends ServerResponseParent {
    @SerializedName("response")
    private ServerLocationsResponseObject response;

    public ServerLocationsResponseObject getResponse() {
        return response;
    }
}
