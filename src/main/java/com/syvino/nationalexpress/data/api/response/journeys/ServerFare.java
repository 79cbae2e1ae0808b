/*
 * Price data for one journey, parsed from JSON. The code, the discount and the gross and net
 * prices are all strings, so callers must parse them before any arithmetic and handle null for
 * missing keys.
 */
package com.syvino.nationalexpress.data.api.response.journeys;

import com.google.gson.annotations.SerializedName;

public class ServerFare {

    @SerializedName("code")
    private String mCode;

    @SerializedName("discount")
    private String mDiscount;

    @SerializedName("grossPrice")
    private String mGrossPrice;

    @SerializedName("netPrice")
    private String mNetPrice;

    public String getmCode() {
        return mCode;
    }

    public String getmDiscount() {
        return mDiscount;
    }

    public String getmGrossPrice() {
        return mGrossPrice;
    }

    public String getmNetPrice() {
        return mNetPrice;
    }
}
