/*
 * Keeps the parsed journeys in two lists of ServerJourney, one from the "outboundJourneys" JSON
 * array and one from "inboundJourneys". Either getter returns null when its key is missing, so
 * callers must check before iterating.
 */
package com.syvino.nationalexpress.data.api.response.journeys;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ServerJourneysResponseObject{
    
    @SerializedName("inboundJourneys")
    private ArrayList<ServerJourney> mInboundJourneys;

    @SerializedName("outboundJourneys")
    private ArrayList<ServerJourney> mOutboundJourneys;

    public ArrayList<ServerJourney> getmInboundJourneys() {
        return mInboundJourneys;
    }

    public ArrayList<ServerJourney> getmOutboundJourneys() {
        return mOutboundJourneys;
    }
}
