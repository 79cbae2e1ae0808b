/*
 * Intermediate layer that unwraps the "serviceDetails" key into a ServerServiceDetailsData, so the
 * nesting runs response, then serviceDetails, then the data.
 */
package com.syvino.nationalexpress.data.api.response.servicedetails;

import com.google.gson.annotations.SerializedName;

public class ServerServiceDetails {
    @SerializedName("serviceDetails")
    private ServerServiceDetailsData serviceDetails;

    public ServerServiceDetailsData getServiceDetails() {
        return serviceDetails;
    }
}
