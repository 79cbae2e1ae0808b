/*
 * Reacts to a refreshed Firebase Cloud Messaging token by reading the new token, storing it on the
 * shared Tracker inside a fresh GCMData, and then asking the tracker's request controller to send
 * a register request. The token is stored first so that the register request sent right after it
 * can use it.
 */
package com.daltetra.mcmsdk.services;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.daltetra.mcmsdk.controllers.RequestController;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.datamodel.GCMData;
import com.daltetra.mcmsdk.utils.Log;

/**
 * Monitors FCM token changes
 */
public class MCMFirebaseInstanceIDService extends FirebaseInstanceIdService {


    public static final String TAG = MCMFirebaseInstanceIDService.class.getSimpleName();
    /**
     * Set again on every refresh rather than once.
     */
    private Tracker mTracker;

    /**
     * Called when the token is refreshed
     */
    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.i(TAG, "FCM Token: " + refreshedToken);

        mTracker = Tracker.getInstance(getApplicationContext());
        GCMData data = new GCMData();
        data.setRegId(refreshedToken);
        mTracker.setmGCMData(data);
        mTracker.getmRequest().sendRequest(RequestController.REQUEST_REGISTER, null, false);

    }

}
