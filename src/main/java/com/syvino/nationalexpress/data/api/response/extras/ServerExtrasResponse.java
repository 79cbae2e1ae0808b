/*
 * Gson target whose "response" key is parsed into ServerExtras. getResponse returns that object,
 * or null if the key is missing.
 */
package com.syvino.nationalexpress.data.api.response.extras;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import com.google.gson.annotations.SerializedName;

public class ServerExtrasResponse extends ServerResponseParent {
    @SerializedName("response")
    private ServerExtras response;

    public ServerExtras getResponse(){
        return response;
    }

}
