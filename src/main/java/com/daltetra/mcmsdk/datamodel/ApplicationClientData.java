/*
 * Snapshot taken at construction of the package name, its version name, and the default locale's
 * language and country. Later locale changes are not reflected, and Tracker sends the app id and
 * version with its config and version requests.
 */
package com.daltetra.mcmsdk.datamodel;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

/**
 * Datos de la aplicacion cliente
 */
public class ApplicationClientData {

    private String mAppId;
    private String mAppVersion;
    private String mLanguageCode;
    private String mContryCode;

    public ApplicationClientData(Context pContext) {
        this.mAppId = pContext.getPackageName();
        try {
            // If the package lookup fails, the version stays null and is passed on to the server
            // calls as it is.
            this.mAppVersion = pContext.getPackageManager().getPackageInfo(mAppId, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            this.mAppVersion = null;
        }
        // Example: a Spanish locale for Spain yields language "es" and country "ES".
        this.mLanguageCode = Locale.getDefault().getLanguage();
        this.mContryCode = Locale.getDefault().getCountry();
    }

    public String getmAppId() {
        return mAppId;
    }

    public String getmAppVersion() {
        return mAppVersion;
    }

    public String getmLanguageCode() {
        return mLanguageCode;
    }

    public String getmContryCode() {
        return mContryCode;
    }
}
