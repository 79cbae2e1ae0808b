package com.syvino.nationalexpress.data.api.response.servicedetails;

import d3.c_2;

public class ServerServiceDetails {
    @c_2("serviceDetails")
    private ServerServiceDetailsData serviceDetails;

    /**
     * Null until the field is populated; this class never assigns it.
     */
    public ServerServiceDetailsData getServiceDetails() {
        return serviceDetails;
    }
}
