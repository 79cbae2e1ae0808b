/*
 * Stop details as Gson reads them: title, subtitle, direction, ticket name, coordinates and the
 * services at the stop. Latitude and longitude arrive as strings and need parsing before use as
 * numbers. Gson leaves services null when the key is absent, so callers must check before
 * iterating.
 */
package com.syvino.nationalexpress.data.api.response.stopDetails;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServerStopDetailsData {

    @SerializedName("title")
    private String title;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("direction")
    private String direction;

    @SerializedName("lat")
    private String lat;

    @SerializedName("lon")
    private String lon;

    @SerializedName("ticketName")
    private String ticketName;

    @SerializedName("services")
    private List<ServerStopDetailsService> services;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDirection() {
        return direction;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getTicketName() {
        return ticketName;
    }

    public List<ServerStopDetailsService> getServices() {
        return services;
    }
}
