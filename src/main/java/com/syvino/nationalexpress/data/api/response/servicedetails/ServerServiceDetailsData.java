/*
 * Service details answer reduced to a single URL string.
 */
package com.syvino.nationalexpress.data.api.response.servicedetails;

import com.google.gson.annotations.SerializedName;

public class ServerServiceDetailsData {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
