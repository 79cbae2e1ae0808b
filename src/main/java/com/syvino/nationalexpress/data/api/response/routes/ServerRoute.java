package com.syvino.nationalexpress.data.api.response.routes;

import d3.c_2;

/**
 * All fields are public, so code may assign them directly; the getters add no checks or defaults.
 */
public class ServerRoute {
    @c_2("arrivalName")
    public String arrivalName;

    @c_2("colour")
    public String colour;

    @c_2("departName")
    public String departName;

    @c_2("direction")
    public String direction;

    @c_2("serviceName")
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
