/*
 * Parses the "validation" JSON object into a map from each key to a Boolean. The getter returns
 * the map itself, so callers share and can change it.
 */
package com.syvino.nationalexpress.data.api.response.coachcard;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class ServerCoachcardsResponseObject {

    @SerializedName("validation")
    private HashMap<String,Boolean> mHasMapValidation;

    public HashMap<String, Boolean> getmHasMapValidation() {
        return mHasMapValidation;
    }
}
