/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceIdService (Firebase token service): a
 * service whose onTokenRefresh() is called when the token changes. No token is issued here, so
 * nothing calls it.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
