/*
 * One leg of a journey: a departure stop and an arrival stop, a ServerLegFlight with brand, code
 * and service, and a web view URL.
 */
package com.syvino.nationalexpress.data.api.response.journeys;

import com.google.gson.annotations.SerializedName;

public class ServerLeg {
    
    @SerializedName("arrival")
    private ServerLegStop mArrival;

    @SerializedName("departure")
    private ServerLegStop mDeparture;

    @SerializedName("flight")
    private ServerLegFlight mFlight;

    /**
     * Unlike the other fields, this one is public, so it can be read or written directly as well
     * as through getWebViewUrl. Gson still fills it from the "urlWebView" key.
     */
    @SerializedName("urlWebView")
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
