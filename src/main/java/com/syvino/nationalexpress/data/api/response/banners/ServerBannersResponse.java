/*
 * Gson target for a banners reply: the payload under the "response" key becomes a
 * ServerBannersResponseObject, which getResponse returns, or null when the key is absent.
 */
package com.syvino.nationalexpress.data.api.response.banners;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import com.google.gson.annotations.SerializedName;

public class ServerBannersResponse extends ServerResponseParent{

    @SerializedName("response")
    private ServerBannersResponseObject response;

    public ServerBannersResponseObject getResponse(){
       return response;
    }
}
