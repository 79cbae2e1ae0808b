/*
 * Gson request body pairing a service name with a direction, both set in the constructor. The
 * fields are public, so they can still be changed despite the getters.
 */
package com.syvino.nationalexpress.data.api.request;

import com.google.gson.annotations.SerializedName;

public class ServerRequestServiceTimes {
    @SerializedName("serviceName")
    public String serviceName;
    @SerializedName("direction")
    public String direction;

    public ServerRequestServiceTimes(String serviceName, String direction){
        this.serviceName = serviceName;
        this.direction = direction;
    }

    public String getDirection() {
        return direction;
    }

    public String getServiceName() {
        return serviceName;
    }
}
