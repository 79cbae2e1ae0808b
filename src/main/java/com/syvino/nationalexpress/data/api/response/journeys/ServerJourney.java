/*
 * One candidate journey parsed from JSON: its id, a single ServerFare read from the "fares" key,
 * an ordered list of ServerLeg entries, and availability data. Every field is a boxed or reference
 * type, so an absent key gives null rather than 0 or false. Callers that unbox getmIsAvailable,
 * getmIsFastest, getmAvailableStock or getmDuration must guard against null.
 */
package com.syvino.nationalexpress.data.api.response.journeys;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ServerJourney {
    
    @SerializedName("availableStock")
    private Integer mAvailableStock;

    @SerializedName("duration")
    private Integer mDuration;

    @SerializedName("fares")
    private ServerFare mFare;

    @SerializedName("id")
    private String mId;

    @SerializedName("isAvailable")
    private Boolean mIsAvailable;

    @SerializedName("isFastest")
    private Boolean mIsFastest;

    @SerializedName("legs")
    private ArrayList<ServerLeg> mLegs;

    @SerializedName("unbookableReason")
    private String mUnbookableReason;

    public Integer getmAvailableStock() {
        return mAvailableStock;
    }

    public Integer getmDuration() {
        return mDuration;
    }

    public ServerFare getmFare() {
        return mFare;
    }

    public String getmId() {
        return mId;
    }

    public Boolean getmIsAvailable() {
        return mIsAvailable;
    }

    public Boolean getmIsFastest() {
        return mIsFastest;
    }

    public ArrayList<ServerLeg> getmLegs() {
        return mLegs;
    }

    public String getmUnbookableReason() {
        return mUnbookableReason;
    }
}
