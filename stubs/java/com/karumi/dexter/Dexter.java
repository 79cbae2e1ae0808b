/*
 * Stand-in for com.karumi.dexter.Dexter (Dexter 2.x static API): initialize(Context),
 * isRequestOngoing() and checkPermissions(listener, permissions...). It answers from the real
 * permission state of the app (Context.checkSelfPermission); it shows no dialog of its own.
 */
package com.karumi.dexter;

import android.content.Context;
import android.content.pm.PackageManager;

import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

public final class Dexter {
    private static Context context;
    private static boolean requestOngoing;

    private Dexter() {
    }

    public static void initialize(Context context) {
        Dexter.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean isRequestOngoing() {
        return requestOngoing;
    }

    public static void checkPermissions(MultiplePermissionsListener listener, String... permissions) {
        if (context == null) {
            throw new IllegalStateException("Dexter.initialize(Context) has not been called");
        }
        requestOngoing = true;
        try {
            MultiplePermissionsReport report = new MultiplePermissionsReport();
            for (String permission : permissions) {
                // Permissions that are not granted are neither requested nor reported as denied;
                // Dexter would ask the user and list the denials too.
                if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                    report.addGrantedPermissionResponse(new PermissionGrantedResponse(permission));
                }
            }
            listener.onPermissionsChecked(report);
        } finally {
            requestOngoing = false;
        }
    }
}
