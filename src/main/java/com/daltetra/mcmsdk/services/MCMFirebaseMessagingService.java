/*
 * Firebase entry point for incoming messages: it logs the data payload and passes it to the
 * Tracker singleton built from the application context.
 */
package com.daltetra.mcmsdk.services;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.utils.Log;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Receives FCM pushes and hands them to the tracker
 */
public class MCMFirebaseMessagingService extends FirebaseMessagingService {

    public static final String TAG = MCMFirebaseMessagingService.class.getSimpleName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.i(TAG, "Push: " + remoteMessage.getData());
        // The application context is used so the singleton keeps no reference to this service.
        Tracker.getInstance(getApplicationContext()).onMessageReceived(remoteMessage.getData());
    }
}
