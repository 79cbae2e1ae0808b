/*
 * Gson request body carrying one boxed etaId; Gson leaves out a null id by default.
 */
package com.syvino.nationalexpress.data.api.request;

import com.google.gson.annotations.SerializedName;

public class ServerRequestServiceDetails {

    @SerializedName("etaId")
    private Integer etaId;

    public ServerRequestServiceDetails(Integer etaId){
        this.etaId = etaId;
    }
}
