/*
 * Holds the two lists in a locations reply, origin locations and destination locations, each
 * decoded element by element into ServerLocation by Gson and exposed unchanged through its getter.
 */
package com.syvino.nationalexpress.data.api.response.locations;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ServerLocationsResponseObject {

    /**
     * Either list is null, not empty, when its key is missing from the JSON, so check before
     * iterating.
     */
    @SerializedName("destinationLocations")
    private ArrayList<ServerLocation> mListDestinationLocations;
    @SerializedName("originLocations")
    private ArrayList<ServerLocation> mListOriginLocations;


    public ArrayList<ServerLocation> getmListDestinationLocations() {
        return mListDestinationLocations;
    }

    public ArrayList<ServerLocation> getmListOriginLocations() {
        return mListOriginLocations;
    }
}
