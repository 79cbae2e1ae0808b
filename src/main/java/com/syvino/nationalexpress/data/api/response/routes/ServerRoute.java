/*
 * Gson model for one route, holding five strings keyed by their JSON names: arrival name,
 * departure name, colour, direction and service name.
 */
package com.syvino.nationalexpress.data.api.response.routes;

import com.google.gson.annotations.SerializedName;

public class ServerRoute {
    /**
     * The fields are public as well as having getters, so code can read or overwrite them
     * directly, bypassing the accessors.
     */
    @SerializedName("arrivalName")
    public String arrivalName;

    @SerializedName("colour")
    public String colour;

    @SerializedName("departName")
    public String departName;

    @SerializedName("direction")
    public String direction;

    @SerializedName("serviceName")
    public String serviceName;

    public String getArrivalName() {
        return arrivalName;
    }

    public String getColour() {
        return colour;
    }

    public String getDepartName() {
        return departName;
    }

    public String getDirection() {
        return direction;
    }

    public String getServiceName() {
        return serviceName;
    }
}
