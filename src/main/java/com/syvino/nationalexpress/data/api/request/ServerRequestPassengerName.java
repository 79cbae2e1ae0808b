/*
 * Passenger name sent in a request body; Gson writes the fields under the keys "title",
 * "firstName" and "lastName". Only setters exist, and any field never set stays null.
 */
package com.syvino.nationalexpress.data.api.request;

import com.google.gson.annotations.SerializedName;

public class ServerRequestPassengerName {

    @SerializedName("title")
    private String mTitle;

    @SerializedName("firstName")
    private String mFirstName;

    @SerializedName("lastName")
    private String mLastName;

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setmFirstName(String mFirstName) {
        this.mFirstName = mFirstName;
    }

    public void setmLastName(String mLastName) {
        this.mLastName = mLastName;
    }
}
