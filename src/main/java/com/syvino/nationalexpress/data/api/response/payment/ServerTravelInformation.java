/*
 * Travel information entry as a title plus description text, both read by Gson.
 */
package com.syvino.nationalexpress.data.api.response.payment;

import com.google.gson.annotations.SerializedName;

public class ServerTravelInformation {

    @SerializedName("title")
    private String mTitle;

    @SerializedName("description")
    private String mDescription;

    public String getmTitle() {
        return mTitle;
    }

    public String getmDescription() {
        return mDescription;
    }
}
