/*
 * Serializable, mutable set of device and app fields sent with a booking. Several fields are read
 * only through alias getters, so a setter's value reappears under another name:
 * setDeviceModel("X") followed by getModel() returns "X".
 */
package model;

import java.io.Serializable;

/**
 * Device and app data sent with a booking: the device type is its source, the brand the device,
 * the UDID the device id and the push token the notification id.
 */
public class ClientInfo implements Serializable {

    /**
     * Only appId, osVersion and appVersion have getters under their own names.
     */
    private String appId;
    /**
     * These fields have no same-name getters; they are read through getSource, getDevice,
     * getModel, getDeviceId and getNotificationId.
     */
    private String deviceType;
    private String deviceBrand;
    private String deviceModel;
    private String osVersion;
    private String deviceUdid;
    private String appVersion;
    /**
     * Kept as given; null until setPushToken runs, in which case getNotificationId returns null.
     */
    private String pushToken;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setDeviceUdid(String deviceUdid) {
        this.deviceUdid = deviceUdid;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public String getSource() {
        return deviceType;
    }

    public String getDevice() {
        return deviceBrand;
    }

    /**
     * Returns the model stored by setDeviceModel.
     */
    public String getModel() {
        return deviceModel;
    }

    public String getDeviceId() {
        return deviceUdid;
    }

    public String getNotificationId() {
        return pushToken;
    }
}
