package com.syvino.nationalexpress.data.api.response.journeys;

import d3.c_2;

import java.util.ArrayList;

public class ServerJourneysResponseObject{
    
    @c_2("inboundJourneys")
    private ArrayList<ServerJourney> mInboundJourneys;

    @c_2("outboundJourneys")
    private ArrayList<ServerJourney> mOutboundJourneys;

    /**
     * Either list may be null; both getters return the stored list, not a copy.
     */
    public ArrayList<ServerJourney> getmInboundJourneys() {
        return mInboundJourneys;
    }

    public ArrayList<ServerJourney> getmOutboundJourneys() {
        return mOutboundJourneys;
    }
}
