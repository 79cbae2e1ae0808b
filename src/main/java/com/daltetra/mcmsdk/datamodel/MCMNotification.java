/*
 * Push payload snapshot: the constructor copies six values out of the message data map by key and
 * keeps them unchanged, exposing them through getters only. It is Serializable and holds only
 * Strings.
 */
package com.daltetra.mcmsdk.datamodel;

import java.io.Serializable;
import java.util.Map;

/**
 * Notificacion push recibida
 */
public class MCMNotification implements Serializable {

    private String mNotificationId;
    private String mTrackingId;
    private String mTitle;
    private String mMessage;
    private String mURL;
    private String mImage;

    /**
     * Each field is read with Map.get, so a key absent from pData leaves that field null rather
     * than failing; a null pData throws before any field is set.
     */
    public MCMNotification(Map<String, String> pData) {
        this.mNotificationId = pData.get("notificationId");
        this.mTrackingId = pData.get("trackingId");
        this.mTitle = pData.get("title");
        this.mMessage = pData.get("message");
        this.mURL = pData.get("url");
        this.mImage = pData.get("image");
    }

    public String getmNotificationId() {
        return mNotificationId;
    }

    public String getmTrackingId() {
        return mTrackingId;
    }

    public String getmTitle() {
        return mTitle;
    }

    public String getmMessage() {
        return mMessage;
    }

    public String getmURL() {
        return mURL;
    }

    public String getmImage() {
        return mImage;
    }
}
