/*
 * Service details for one leg: the brand, code and service strings as parsed from JSON, each null
 * when its key is absent.
 */
package com.syvino.nationalexpress.data.api.response.journeys;

import com.google.gson.annotations.SerializedName;

public class ServerLegFlight {
    
    @SerializedName("brand")
    private String mBrand;

    @SerializedName("code")
    private String mCode;

    @SerializedName("service")
    private String mService;

    public String getmBrand() {
        return mBrand;
    }

    public String getmCode() {
        return mCode;
    }

    public String getmService() {
        return mService;
    }
}
