package com.syvino.nationalexpress.data.api.response.journeys;

import d3.c_2;

/**
 * Flight details of a leg; any field may be null, so check before use.
 */
public class ServerLegFlight {
    
    @c_2("brand")
    private String mBrand;

    @c_2("code")
    private String mCode;

    @c_2("service")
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
