/*
 * Brand and model from Build, plus a random UUID created on first use and stored in the same
 * preferences file Tracker uses. Later instances read the stored value, so the id is stable until
 * the app's data is cleared.
 */
package com.daltetra.mcmsdk.datamodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.UUID;

/**
 * Datos del dispositivo
 */
public class DeviceFeaturesData {

    private String mDeviceBrand;
    private String mDeviceModel;
    private String mDeviceUDID;

    public DeviceFeaturesData(Context pContext) {
        this.mDeviceBrand = Build.BRAND;
        this.mDeviceModel = Build.MODEL;
        //Identificador propio del dispositivo, guardado la primera vez
        SharedPreferences sPref = pContext.getSharedPreferences("mo2o_config", Context.MODE_PRIVATE);
        this.mDeviceUDID = sPref.getString("udid", null);
        // Example: on first run there is no "udid" key, so a UUID is generated and saved; the next
        // construction finds it and reuses it.
        if (mDeviceUDID == null) {
            mDeviceUDID = UUID.randomUUID().toString();
            // commit writes synchronously, so the id is on disk before the constructor returns.
            sPref.edit().putString("udid", mDeviceUDID).commit();
        }
    }

    public String getmDeviceBrand() {
        return mDeviceBrand;
    }

    public String getmDeviceModel() {
        return mDeviceModel;
    }

    public String getmDeviceUDID() {
        return mDeviceUDID;
    }
}
