/*
 * Gson request body with four int counts of coach cards by type, each written under its
 * @SerializedName key. Because the counts are primitives, unset ones go out as 0 instead of being
 * left out. No setter checks the value.
 */
package com.syvino.nationalexpress.data.api.request;

import com.google.gson.annotations.SerializedName;

public class ServerRequestGetPricedJourneysCoachcard {

    /**
     * For example, a single senior card gives seniorCitizens 1 and the other three keys 0.
     */
    @SerializedName("disabled")
    private int mDisabled;
    @SerializedName("family")
    private int mFamily;
    @SerializedName("seniorCitizens")
    private int mSeniorCitizens;
    @SerializedName("youngPersons")
    private int mYoungPersons;

    public int getmDisabled() {
        return mDisabled;
    }

    public int getmFamily() {
        return mFamily;
    }

    public int getmSeniorCitizens() {
        return mSeniorCitizens;
    }

    public int getmYoungPersons() {
        return mYoungPersons;
    }

    public void setmDisabled(int mDisabled) {
        this.mDisabled = mDisabled;
    }

    public void setmFamily(int mFamily) {
        this.mFamily = mFamily;
    }

    public void setmSeniorCitizens(int mSeniorCitizens) {
        this.mSeniorCitizens = mSeniorCitizens;
    }

    public void setmYoungPersons(int mYoungPersons) {
        this.mYoungPersons = mYoungPersons;
    }
}
