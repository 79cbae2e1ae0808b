/*
 * Inner object of the travel-information reply, holding the "travelInformation" array as a list of
 * ServerTravelInformation. It extends the same parent as the outer envelope, so Gson also fills
 * any parent fields whose keys appear at this level.
 */
package com.syvino.nationalexpress.data.api.response.payment;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ServerTravelInformationResponseObject extends ServerResponseParent {

    @SerializedName("travelInformation")
    private ArrayList<ServerTravelInformation> mTravelInformation;

    /**
     * Returns the live list, or null when the key is missing.
     */
    public ArrayList<ServerTravelInformation> getmTravelInformation() {
        return mTravelInformation;
    }
}
