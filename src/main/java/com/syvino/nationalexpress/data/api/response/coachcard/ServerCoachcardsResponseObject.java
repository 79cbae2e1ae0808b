package com.syvino.nationalexpress.data.api.response.coachcard;

import d3.c_2;

import java.util.HashMap;

public class ServerCoachcardsResponseObject {

    @c_2("validation")
    private HashMap<String,Boolean> mHasMapValidation;

    /**
     * Returns the map itself; get on a missing key gives null, not false.
     */
    public HashMap<String, Boolean> getmHasMapValidation() {
        return mHasMapValidation;
    }
}
