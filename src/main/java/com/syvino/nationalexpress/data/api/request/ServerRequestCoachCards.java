/*
 * Gson request body holding a list of coach card strings under the JSON key coachCards. The getter
 * returns the stored list itself, not a copy.
 */
package com.syvino.nationalexpress.data.api.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ServerRequestCoachCards {

    @SerializedName("coachCards")
    private ArrayList<String> mCoachCards;

    public ArrayList<String> getmCoachCards() {
        return mCoachCards;
    }

    public void setmCoachCards(ArrayList<String> mCoachCards) {
        this.mCoachCards = mCoachCards;
    }
}
