/*
 * Base for tracking events: each holds the lifecycle status it reports, a Context, and a JSON
 * object of extra data that starts empty. Subclasses supply execute().
 */
package com.daltetra.mcmsdk.datamodel.eventtracking;

import android.content.Context;

import com.daltetra.mcmsdk.controllers.ApplicationLifecycleController;
import com.google.gson.JsonObject;

/**
 * Evento de seguimiento: datos adicionales (datagroups) y envio
 */
public abstract class TrackingEvent {

    protected ApplicationLifecycleController.Status mEventKey;
    protected Context mContext;
    private JsonObject mJson = new JsonObject();
    /**
     * Starts true and nothing in this class changes it.
     */
    private boolean mEnqueue = true;

    public TrackingEvent(ApplicationLifecycleController.Status pEventKey, Context pContext) {
        this.mEventKey = pEventKey;
        this.mContext = pContext;
    }

    /**
     * Returns the live object rather than a copy, so callers add their extra data here.
     */
    public JsonObject getmJson() {
        return mJson;
    }

    public boolean getmEnqueue() {
        return mEnqueue;
    }

    public abstract void execute();
}
