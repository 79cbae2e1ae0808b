/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase token service; needs Google
 * Play services, which this host lacks). No token has been issued, so getToken() answers null, as
 * the real one does before a token exists.
 */
package com.google.firebase.iid;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getToken() {
        return null;
    }
}
