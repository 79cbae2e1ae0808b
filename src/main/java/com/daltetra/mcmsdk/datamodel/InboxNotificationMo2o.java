/*
 * Inbox entry as the element type of Mo2oApi.getInbox's list, with no setters apart from
 * readOnDevice, so id, alert, dateTime and parameters only get values from reflective filling.
 * Extra parameters are kept as a Gson JsonObject and handed out as org.json objects.
 */
package com.daltetra.mcmsdk.datamodel;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notificacion del buzon
 */
public class InboxNotificationMo2o {

    private String id;
    private String alert;
    private String dateTime;
    //"0" sin leer, "1" leida
    private String readOnDevice;
    private JsonObject parameters;

    public String getId() {
        return id;
    }

    public String getAlert() {
        return alert;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getReadOnDevice() {
        return readOnDevice;
    }

    public void setReadOnDevice(String readOnDevice) {
        this.readOnDevice = readOnDevice;
    }

    public JSONObject getParameters() {
        if (parameters == null) {
            return null;
        }
        try {
            // Round-trips through text, so every call returns a new JSONObject and edits to it
            // leave the stored parameters untouched; null when there are no parameters or the text
            // cannot be parsed.
            return new JSONObject(parameters.toString());
        } catch (JSONException e) {
            return null;
        }
    }
}
