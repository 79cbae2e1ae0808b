/*
 * Operating system facts read once when the object is built: the platform is fixed to "Android",
 * the version comes from Build.VERSION.RELEASE and the kernel from the JVM's os.version property.
 */
package com.daltetra.mcmsdk.datamodel;

import android.os.Build;

/**
 * Datos del sistema operativo
 */
public class MobileSystemData {

    private String mOSPlatform = "Android";
    private String mOSVersion = Build.VERSION.RELEASE;
    private String mOSKernel = System.getProperty("os.version");

    public String getmOSPlatform() {
        return mOSPlatform;
    }

    public String getmOSVersion() {
        return mOSVersion;
    }

    public String getmOSKernel() {
        return mOSKernel;
    }
}
