/*
 * Stand-in for com.google.android.gms.analytics.Tracker (Google Analytics v4; an outside service
 * that is not rebuilt): keeps the screen name and hands each hit to the log.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Log.d("GAv4", trackingId + " " + screenName + " " + params);
    }
}
