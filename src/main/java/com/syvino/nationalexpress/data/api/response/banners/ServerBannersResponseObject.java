/*
 * Its one field receives the "homeBanners" JSON array as a list of ServerBanner. The getter
 * returns that same list, or null when the key is missing.
 */
package com.syvino.nationalexpress.data.api.response.banners;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ServerBannersResponseObject {
    
    @SerializedName("homeBanners")
    private ArrayList<ServerBanner> mListServerBanner;

    public ArrayList<ServerBanner> getmListServerBanner() {
        return mListServerBanner;
    }
}
