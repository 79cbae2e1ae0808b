package com.syvino.nationalexpress.data.api.response.banners;

import d3.c_2;

/**
 * Nothing in this class assigns these fields, so each holds only what deserialization set,
 * otherwise null.
 */
public class ServerBanner {
    
    @c_2("destinationId")
    private String mDestinationId;

    @c_2("headSubtitle")
    private String mHeadSubtitle;

    @c_2("headTitle")
    private String mHeadTitle;

    @c_2("image")
    private String mImage;

    @c_2("originId")
    private String mOriginId;

    @c_2("prefix")
    private String mPrefix;

    /**
     * Boxed Double, so a missing price is null; unboxing it to double throws NullPointerException.
     */
    @c_2("price")
    private Double mPrice;

    @c_2("suffix")
    private String mSuffix;

    public String getmDestinationId() {
        return mDestinationId;
    }

    public String getmHeadSubtitle() {
        return mHeadSubtitle;
    }

    public String getmHeadTitle() {
        return mHeadTitle;
    }

    public String getmImage() {
        return mImage;
    }

    public String getmOriginId() {
        return mOriginId;
    }

    public String getmPrefix() {
        return mPrefix;
    }

    public Double getmPrice() {
        return mPrice;
    }

    public String getmSuffix() {
        return mSuffix;
    }
}
