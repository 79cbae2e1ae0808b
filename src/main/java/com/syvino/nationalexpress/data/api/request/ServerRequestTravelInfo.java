/*
 * Holds the origin and destination ids for a journey query. Gson writes each field under the JSON
 * key named in its annotation, so renaming the getters or setters does not change the wire format.
 */
package com.syvino.nationalexpress.data.api.request;

import com.google.gson.annotations.SerializedName;

public class ServerRequestTravelInfo {
    
    @SerializedName("originId")
    private String mOriginId;
    
    @SerializedName("destinationId")
    private String mDestinationId;

    /**
     * Stores both ids as given with no checks, and either setter can replace them later.
     */
    public ServerRequestTravelInfo(String originId, String destinationId){
        mOriginId = originId;
        mDestinationId = destinationId;
    }

    public String getmDestinationId() {
        return mDestinationId;
    }

    public String getmOriginId() {
        return mOriginId;
    }

    public void setmDestinationId(String destId) {
        mDestinationId = destId;
    }

    public void setmOriginId(String originId) {
        mOriginId = originId;
    }
}
