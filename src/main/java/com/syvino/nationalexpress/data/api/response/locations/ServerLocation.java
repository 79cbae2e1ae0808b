package com.syvino.nationalexpress.data.api.response.locations;

import d3.c_2;

public class ServerLocation {

    @c_2("locationId")
    private String mIdLocation;
    @c_2("name")
    private String mNameLocation;
    @c_2("lat")
    private String mLat;
    @c_2("lon")
    private String mLon;
    /**
     * Integer rather than int, so the market can be null; unboxing a null value throws
     * NullPointerException.
     */
    @c_2("market")
    private Integer mMarket;


    public String getmIdLocation() {
        return mIdLocation;
    }

    public String getmLat() {
        return mLat;
    }

    public String getmLon() {
        return mLon;
    }

    public Integer getmMarket() {
        return mMarket;
    }

    public String getmNameLocation() {
        return mNameLocation;
    }
}
