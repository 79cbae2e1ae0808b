/*
 * Outer envelope for travel information: Gson decodes the JSON "response" object into a
 * ServerTravelInformationResponseObject, which getResponse returns, or null when the key is
 * absent.
 */
package com.syvino.nationalexpress.data.api.response.payment;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import com.google.gson.annotations.SerializedName;

public class ServerTravelInformationResponse extends ServerResponseParent {

    @SerializedName("response")
    private ServerTravelInformationResponseObject response;

    public ServerTravelInformationResponseObject getResponse() {
        return response;
    }
}
