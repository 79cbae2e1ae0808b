/*
 * Gson request body with one stopId string, set by the constructor and never read within this
 * class.
 */
package com.syvino.nationalexpress.data.api.request;

import com.google.gson.annotations.SerializedName;

public class ServerRequestStopDetails {

    @SerializedName("stopId")
    private String stopId;

    public ServerRequestStopDetails(String stopId){
        this.stopId = stopId;
    }
}
