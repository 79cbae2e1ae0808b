/*
 * Carries the single "url" string of a checkout reply; the setter lets code replace it after
 * decoding.
 */
package com.syvino.nationalexpress.data.api.response.payment;

import com.google.gson.annotations.SerializedName;

public class ServerCheckoutBarclays {

    @SerializedName("url")
    private String mUrl;

    public String getmUrl() {
        return mUrl;
    }

    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }
}
