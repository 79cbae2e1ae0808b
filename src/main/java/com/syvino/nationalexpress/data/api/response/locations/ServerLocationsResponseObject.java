package com.syvino.nationalexpress.data.api.response.locations;

import d3.c_2;

import java.util.ArrayList;

/**
 * Origins and destinations are held in separate lists; both getters return the stored list itself,
 * not a copy.
 */
public class ServerLocationsResponseObject {

    @c_2("destinationLocations")
    private ArrayList<ServerLocation> mListDestinationLocations;
    @c_2("originLocations")
    private ArrayList<ServerLocation> mListOriginLocations;


    public ArrayList<ServerLocation> getmListDestinationLocations() {
        return mListDestinationLocations;
    }

    public ArrayList<ServerLocation> getmListOriginLocations() {
        return mListOriginLocations;
    }
}
