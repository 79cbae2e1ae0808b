/*
 * Shared record of the application's status and the activity now on screen.
 * TrackingAppCompatActivity sets both on resume and on stop, and Tracker reads the present
 * activity to choose between a dialog and a system notification. The status starts as background.
 */
package com.daltetra.mcmsdk.controllers;

import android.app.Activity;

/**
 * Estado de la aplicacion y actividad en primer plano (la informan las TrackingAppCompatActivity)
 */
public class ApplicationLifecycleController {

    public enum Status {
        foreground, background, sell
    }

    private Status mApplicationStatus = Status.background;
    /**
     * Null whenever no tracking activity is between onResume and onStop.
     */
    private Activity mActivityPresent;

    public void setmApplicationStatus(Status mApplicationStatus) {
        this.mApplicationStatus = mApplicationStatus;
    }

    public Activity getmActivityPresent() {
        return mActivityPresent;
    }

    public void setmActivityPresent(Activity mActivityPresent) {
        this.mActivityPresent = mActivityPresent;
    }
}
