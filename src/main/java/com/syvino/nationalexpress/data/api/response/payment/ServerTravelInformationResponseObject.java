package com.syvino.nationalexpress.data.api.response.payment;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import d3.c_2;

import java.util.ArrayList;

public class ServerTravelInformationResponseObject extends ServerResponseParent {

    @c_2("travelInformation")
    private ArrayList<ServerTravelInformation> mTravelInformation;

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public ArrayList<ServerTravelInformation> getmTravelInformation() {
        return mTravelInformation;
    }
}
