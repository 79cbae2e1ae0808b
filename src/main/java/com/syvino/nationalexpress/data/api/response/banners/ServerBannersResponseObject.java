package com.syvino.nationalexpress.data.api.response.banners;

import d3.c_2;

import java.util.ArrayList;

public class ServerBannersResponseObject {
    
    @c_2("homeBanners")
    private ArrayList<ServerBanner> mListServerBanner;

    /**
     * Returns the stored list itself, so caller changes alter this object.
     */
    public ArrayList<ServerBanner> getmListServerBanner() {
        return mListServerBanner;
    }
}
