/*
 * One stop on a leg; ServerLeg uses this type for both departure and arrival. Every field is a
 * string, the date included, so any date or time handling must parse mDate in whatever format the
 * server sends.
 */
package com.syvino.nationalexpress.data.api.response.journeys;

import com.google.gson.annotations.SerializedName;

public class ServerLegStop {

    @SerializedName("date")
    private String mDate;

    @SerializedName("locationId")
    private String mLocationId;

    @SerializedName("locationName")
    private String mLocationName;

    @SerializedName("stopDescription")
    private String mStopDescription;

    @SerializedName("stopId")
    private String mStopId;

    public String getmDate() {
        return mDate;
    }

    public String getmLocationId() {
        return mLocationId;
    }

    public String getmLocationName() {
        return mLocationName;
    }

    public String getmStopDescription() {
        return mStopDescription;
    }

    public String getmStopId() {
        return mStopId;
    }
}
