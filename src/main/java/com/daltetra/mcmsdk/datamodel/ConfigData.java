/*
 * Gson target for the downloaded config, filled reflectively by field name; keys missing from the
 * JSON leave false or null.
 */
package com.daltetra.mcmsdk.datamodel;

import com.google.gson.JsonObject;

/**
 * Configuracion remota de la aplicacion
 */
public class ConfigData {

    private boolean crashActivate;
    private boolean gaEvents;
    private String gaTrackingId;
    private JsonObject features;

    public boolean isCrashActivate() {
        return crashActivate;
    }

    public boolean isGaEvents() {
        return gaEvents;
    }

    public String getGaTrackingId() {
        return gaTrackingId;
    }
}
