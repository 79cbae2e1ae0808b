package com.syvino.nationalexpress.data.api.response.journeys;

import d3.c_2;

/**
 * Shares its simple name with the fares-package ServerFare; every price here is a string and needs
 * parsing.
 */
public class ServerFare {

    @c_2("code")
    private String mCode;

    @c_2("discount")
    private String mDiscount;

    @c_2("grossPrice")
    private String mGrossPrice;

    @c_2("netPrice")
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
