/*
 * Gson request body for a postal address, made of five strings. Both the passenger address and the
 * billing address use it.
 */
package com.syvino.nationalexpress.data.api.request;

import com.google.gson.annotations.SerializedName;

public class ServerRequestPassengerAddress {

    @SerializedName("country")
    private String mCountry;
    @SerializedName("county")
    private String mCounty;
    /**
     * Only one street line is carried, so any further lines have to be joined into it by the
     * caller.
     */
    @SerializedName("line1")
    private String mLine1;
    /**
     * The JSON key is postCode with a capital C, while the Java field is mPostcode.
     */
    @SerializedName("postCode")
    private String mPostcode;
    @SerializedName("town")
    private String mTown;

    public String getmCountry() {
        return mCountry;
    }

    public String getmCounty() {
        return mCounty;
    }

    public String getmLine1() {
        return mLine1;
    }

    public String getmPostcode() {
        return mPostcode;
    }

    public String getmTown() {
        return mTown;
    }

    public void setmCountry(String mCountry) {
        this.mCountry = mCountry;
    }

    public void setmCounty(String mCounty) {
        this.mCounty = mCounty;
    }

    public void setmLine1(String mLine1) {
        this.mLine1 = mLine1;
    }

    public void setmPostcode(String mPostcode) {
        this.mPostcode = mPostcode;
    }

    public void setmTown(String mTown) {
        this.mTown = mTown;
    }
}
