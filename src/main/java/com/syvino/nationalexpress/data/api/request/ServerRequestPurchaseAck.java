/*
 * Immutable Gson request body that acknowledges a purchase; one constructor fixes all nine string
 * fields, and there are no getters or setters. Its key spellings versionSo, deviceId and
 * notificationId differ from the booking request's versionSO, deviceID and notificationID.
 */
package com.syvino.nationalexpress.data.api.request;

import com.google.gson.annotations.SerializedName;

public class ServerRequestPurchaseAck {

    @SerializedName("sessionId")
    private String sessionId;

    @SerializedName("idapp")
    private String idapp;

    @SerializedName("source")
    private String source;

    @SerializedName("device")
    private String device;

    @SerializedName("model")
    private String model;

    @SerializedName("versionApp")
    private String versionApp;

    @SerializedName("versionSo")
    private String versionSo;

    @SerializedName("deviceId")
    private String deviceId;

    @SerializedName("notificationId")
    private String notificationId;

    /**
     * The arguments follow the field order, and since all are strings, swapping two of them still
     * compiles but sends the wrong values.
     */
    public ServerRequestPurchaseAck(String sessionId, String idapp, String source, String device, String model, String versionApp, String versionSo, String deviceId, String notificationId) {
        this.sessionId = sessionId;
        this.idapp = idapp;
        this.source = source;
        this.device = device;
        this.model = model;
        this.versionApp = versionApp;
        this.versionSo = versionSo;
        this.deviceId = deviceId;
        this.notificationId = notificationId;
    }
}
