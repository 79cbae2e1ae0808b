/*
 * Gson request body holding passenger counts split into a domestic group and a European group,
 * nine ints in all, each under its @SerializedName key. The booking request nests it as
 * passengerSummary. It has plain getters and setters only, computes no total and checks no value,
 * so negative counts pass through unchanged. Unset counts are written as 0.
 */
package com.syvino.nationalexpress.data.api.request;

import com.google.gson.annotations.SerializedName;

public class ServerRequestGetPricedJourneysPassengers {

    /**
     * Two adults and one infant on a domestic trip give domesticAdults 2, domesticInfants 1 and
     * every other key 0.
     */
    @SerializedName("domesticAdults")
    private int mDomesticAdults;
    @SerializedName("domesticChildren")
    private int mDomesticChildren;
    @SerializedName("domesticDisabled")
    private int mDomesticDisabled;
    @SerializedName("domesticInfants")
    private int mDomesticInfants;
    @SerializedName("domesticSeniors")
    private int mDomesticSeniors;
    /**
     * The European group has a young-persons count but no disabled or infants counts, so the two
     * groups do not share the same categories.
     */
    @SerializedName("europeanAdults")
    private int mEuropeanAdults;
    @SerializedName("europeanChildren")
    private int mEuropeanChildren;
    @SerializedName("europeanSeniors")
    private int mEuropeanSeniors;
    @SerializedName("europeanYoungPersons")
    private int mEuropeanYoungPersons;

    public int getmDomesticAdults() {
        return mDomesticAdults;
    }

    public int getmDomesticChildren() {
        return mDomesticChildren;
    }

    public int getmDomesticDisabled() {
        return mDomesticDisabled;
    }

    public int getmDomesticInfants() {
        return mDomesticInfants;
    }

    public int getmDomesticSeniors() {
        return mDomesticSeniors;
    }

    public int getmEuropeanAdults() {
        return mEuropeanAdults;
    }

    public int getmEuropeanChildren() {
        return mEuropeanChildren;
    }

    public int getmEuropeanSeniors() {
        return mEuropeanSeniors;
    }

    public int getmEuropeanYoungPersons() {
        return mEuropeanYoungPersons;
    }

    public void setmDomesticAdults(int mDomesticAdults) {
        this.mDomesticAdults = mDomesticAdults;
    }

    public void setmDomesticChildren(int mDomesticChildren) {
        this.mDomesticChildren = mDomesticChildren;
    }

    public void setmDomesticDisabled(int mDomesticDisabled) {
        this.mDomesticDisabled = mDomesticDisabled;
    }

    public void setmDomesticInfants(int mDomesticInfants) {
        this.mDomesticInfants = mDomesticInfants;
    }

    public void setmDomesticSeniors(int mDomesticSeniors) {
        this.mDomesticSeniors = mDomesticSeniors;
    }

    public void setmEuropeanAdults(int mEuropeanAdults) {
        this.mEuropeanAdults = mEuropeanAdults;
    }

    public void setmEuropeanChildren(int mEuropeanChildren) {
        this.mEuropeanChildren = mEuropeanChildren;
    }

    public void setmEuropeanSeniors(int mEuropeanSeniors) {
        this.mEuropeanSeniors = mEuropeanSeniors;
    }

    public void setmEuropeanYoungPersons(int mEuropeanYoungPersons) {
        this.mEuropeanYoungPersons = mEuropeanYoungPersons;
    }
}
