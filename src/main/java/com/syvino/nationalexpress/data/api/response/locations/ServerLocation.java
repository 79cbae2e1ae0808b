/*
 * Gson model for one location entry, filled by reflection from the JSON keys locationId, name, lat
 * and lon and market, and read back through getters only. The coordinates stay strings, so callers
 * must parse them before doing any maths.
 */
package com.syvino.nationalexpress.data.api.response.locations;

import com.google.gson.annotations.SerializedName;

public class ServerLocation {

    @SerializedName("locationId")
    private String mIdLocation;
    @SerializedName("name")
    private String mNameLocation;
    @SerializedName("lat")
    private String mLat;
    @SerializedName("lon")
    private String mLon;
    /**
     * Boxed Integer, so a missing or null market key decodes as null rather than 0, and unboxing
     * it unchecked would throw.
     */
    @SerializedName("market")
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
