package com.syvino.nationalexpress.data.api.response.journeys;

import d3.c_2;

import java.util.ArrayList;

public class ServerJourney {
    
    /**
     * Boxed numbers and flags here can be null; unboxing them to int or boolean throws
     * NullPointerException.
     */
    @c_2("availableStock")
    private Integer mAvailableStock;

    @c_2("duration")
    private Integer mDuration;

    /**
     * A single fare object, even though its key reads "fares".
     */
    @c_2("fares")
    private ServerFare mFare;

    @c_2("id")
    private String mId;

    @c_2("isAvailable")
    private Boolean mIsAvailable;

    @c_2("isFastest")
    private Boolean mIsFastest;

    @c_2("legs")
    private ArrayList<ServerLeg> mLegs;

    @c_2("unbookableReason")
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

    /**
     * Returns the stored leg list itself; changes by callers alter this journey.
     */
    public ArrayList<ServerLeg> getmLegs() {
        return mLegs;
    }

    public String getmUnbookableReason() {
        return mUnbookableReason;
    }
}
