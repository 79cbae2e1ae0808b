/*
 * Application subclass that sets up process-wide libraries once when the process starts, and
 * exposes itself through a static getInstance. attachBaseContext installs MultiDex before onCreate
 * runs. onCreate first stores the instance, then initializes Dexter, the API host, the tracker,
 * font injection through ViewPump, ApplicationSetup and ActiveAndroid. Analytics is set up last.
 */
package com.syvino.nationalexpress;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.activeandroid.ActiveAndroid;
import com.karumi.dexter.Dexter;
import com.daltetra.mcmsdk.controllers.Tracker;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import app.util2.ApplicationSetup;

import io.github.inflationx.viewpump.ViewPump;

import diagnostics.Logger2;
import diagnostics.SiteTracker;
import diagnostics.TrackerConfig;

import app.config.ApiConfig;

public class NXApplication extends Application {
    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    private static NXApplication instance;

    public static NXApplication getInstance() {
        return instance;
    }

    /**
     * Analytics debug mode follows the sandbox_enabled boolean resource. Logging is set to DEBUG
     * in both cases, and the result callback does nothing.
     */
    private void initAnalytics() {
        TrackerConfig config = SiteTracker.forSite(this, "YOUR_SITE_ID");
        if (getResources().getBoolean(R.bool.sandbox_enabled)) {
            config.setDebugEnabled(true);
        } else {
            config.setDebugEnabled(false);
        }
        SiteTracker.setLogLevel(Logger2.LogLevel.DEBUG);
        SiteTracker.getDefault().setLogger(new TrackerConfig.Callback() {
            @Override
            public void onResult() {
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here so that secondary dex files can load before onCreate or any other class
        // needs them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Dexter.initialize(this);
        // The API host is read from the HOST string resource, so builds with different resources
        // talk to different servers.
        ApiConfig.setHost(getResources().getString(R.string.HOST));
        Tracker.getInstance(this).startConfig();

        //setup de lfontes
        ViewPump.init(
                ViewPump.builder()
                        .addInterceptor(new CalligraphyInterceptor(
                                new CalligraphyConfig.Builder()
                                        .setDefaultFontPath("fonts/SF-UI-Display-Regular.otf")
                                        .setFontAttrId(R.attr.fontPath)
                                        .build())).build()
        );
        ApplicationSetup.init(this);
        ActiveAndroid.initialize(getApplicationContext(), true);

        initAnalytics();

    }
}
