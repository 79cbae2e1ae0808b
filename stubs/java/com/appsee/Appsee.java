/*
 * Stand-in for com.appsee.Appsee (session recording service, not served): start() begins a
 * recording with the vendor; here it only logs that the session started.
 */
package com.appsee;

import android.util.Log;

public final class Appsee {
    private Appsee() {
    }

    public static void start() {
        Log.i("Appsee", "session started");
    }
}
