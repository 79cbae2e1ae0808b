/*
 * Holds a session identifier and a web view URL parsed from JSON. Only the session identifier has
 * a setter, so a caller can replace it after parsing while the URL stays as received.
 */
package com.syvino.nationalexpress.data.api.response.journeys;

import com.google.gson.annotations.SerializedName;

public class ServerJourneysResponseObjectWebView{
    
    @SerializedName("sessionIdentifier")
    private String sessionIdentifier;

    @SerializedName("urlWebView")
    private String urlWebView;

    public String getSessionIdentifier() {
        return sessionIdentifier;
    }

    public String getUrlWebView() {
        return urlWebView;
    }

    public void setSessionIdentifier(String sessionIdentifier) {
        this.sessionIdentifier = sessionIdentifier;
    }
}
