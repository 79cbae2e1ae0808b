package com.syvino.nationalexpress.data.api.response.payment;

import d3.c_2;

public class ServerCheckoutBarclays {

    @c_2("url")
    private String mUrl;

    public String getmUrl() {
        return mUrl;
    }

    /**
     * The only mutator in this class; it overwrites the URL with no checks.
     */
    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }
}
