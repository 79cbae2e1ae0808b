package com.daltetra.mcmsdk.datamodel;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Datos del usuario: ultima posicion conocida (0,0 si no la hay o no hay permiso)
 */
public class UserData {

    private double mLatitude;
    private double mLongitude;

    public UserData(Context pContext) {
        try {
            LocationManager locationManager = (LocationManager) pContext.getSystemService(Context.LOCATION_SERVICE);
            Location location = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            if (location != null) {
                mLatitude = location.getLatitude();
                mLongitude = location.getLongitude();
            }
        } catch (SecurityException e) {
            //Sin permiso de localizacion
        }
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }
}
