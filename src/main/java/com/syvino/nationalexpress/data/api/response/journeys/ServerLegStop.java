package com.syvino.nationalexpress.data.api.response.journeys;

import d3.c_2;

public class ServerLegStop {

    /**
     * Date is kept as raw text; parsing it and knowing its format are left to callers.
     */
    @c_2("date")
    private String mDate;

    @c_2("locationId")
    private String mLocationId;

    @c_2("locationName")
    private String mLocationName;

    @c_2("stopDescription")
    private String mStopDescription;

    @c_2("stopId")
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
