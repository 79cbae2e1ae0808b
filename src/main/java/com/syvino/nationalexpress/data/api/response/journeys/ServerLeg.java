package com.syvino.nationalexpress.data.api.response.journeys;

import d3.c_2;

public class ServerLeg {
    
    @c_2("arrival")
    private ServerLegStop mArrival;

    @c_2("departure")
    private ServerLegStop mDeparture;

    @c_2("flight")
    private ServerLegFlight mFlight;

    /**
     * Public, unlike the other fields, so callers can read or overwrite it directly, bypassing the
     * getter.
     */
    @c_2("urlWebView")
    public String webViewUrl;

    public String getWebViewUrl() {
        return webViewUrl;
    }

    public ServerLegStop getmArrival() {
        return mArrival;
    }

    public ServerLegStop getmDeparture() {
        return mDeparture;
    }

    public ServerLegFlight getmFlight() {
        return mFlight;
    }
}
