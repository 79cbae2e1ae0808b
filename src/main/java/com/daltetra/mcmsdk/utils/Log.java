/*
 * Thin wrapper over android.util.Log; the one-argument d writes under the fixed "MCMSDK" tag, the
 * others use the caller's tag.
 */
package com.daltetra.mcmsdk.utils;

/**
 * Log del SDK
 */
public class Log {

    public static final String TAG = "MCMSDK";

    public static void d(String pMessage) {
        android.util.Log.d(TAG, pMessage);
    }

    public static void d(String pTag, String pMessage) {
        android.util.Log.d(pTag, pMessage);
    }

    public static void i(String pTag, String pMessage) {
        android.util.Log.i(pTag, pMessage);
    }
}
