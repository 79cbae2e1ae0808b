/*
 * Envelope whose JSON "response" object Gson decodes into a ServerRoutes, returned by getResponse,
 * or null if absent.
 */
package com.syvino.nationalexpress.data.api.response.routes;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import com.google.gson.annotations.SerializedName;

public class ServerRoutesResponse extends ServerResponseParent {
    @SerializedName("response")
    private ServerRoutes response;

    public ServerRoutes getResponse() {
        return response;
    }
}
