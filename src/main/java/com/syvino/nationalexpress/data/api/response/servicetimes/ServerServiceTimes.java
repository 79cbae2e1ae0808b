/*
 * Wraps the "serviceTimes" JSON array as a list of ServerServiceTimesData; the list is null when
 * the key is missing.
 */
package com.syvino.nationalexpress.data.api.response.servicetimes;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServerServiceTimes {
    @SerializedName("serviceTimes")
    public List<ServerServiceTimesData> serviceTimes;

    public List<ServerServiceTimesData> getServiceTimes() {
        return serviceTimes;
    }
}
