package com.syvino.nationalexpress.data.api.response.journeys;

import d3.c_2;

public class ServerJourneysResponseObjectWebView{
    
    @c_2("sessionIdentifier")
    private String sessionIdentifier;

    @c_2("urlWebView")
    private String urlWebView;

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }

    public String getUrlWebView() {
        return urlWebView;
    }

    /**
     * Only the session identifier has a setter; the URL cannot be changed from outside this class.
     */
    public void setSessionIdentifier(String sessionIdentifier) {
        this.sessionIdentifier = sessionIdentifier;
    }
}
