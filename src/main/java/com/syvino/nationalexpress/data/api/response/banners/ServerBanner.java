/*
 * Read-only model of one banner entry, filled by Gson from the JSON keys named in the annotations.
 * With no setters, its values come only from parsing. Each field is a reference type, so a key
 * missing from the payload leaves its getter returning null.
 */
package com.syvino.nationalexpress.data.api.response.banners;

import com.google.gson.annotations.SerializedName;

public class ServerBanner {
    
    @SerializedName("destinationId")
    private String mDestinationId;

    @SerializedName("headSubtitle")
    private String mHeadSubtitle;

    @SerializedName("headTitle")
    private String mHeadTitle;

    @SerializedName("image")
    private String mImage;

    @SerializedName("originId")
    private String mOriginId;

    @SerializedName("prefix")
    private String mPrefix;

    /**
     * Boxed Double, so it stays null when the key is absent or null instead of defaulting to 0;
     * callers that unbox it must check for null first.
     */
    @SerializedName("price")
    private Double mPrice;

    @SerializedName("suffix")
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
