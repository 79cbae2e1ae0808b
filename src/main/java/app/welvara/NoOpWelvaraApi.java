/*
 * Implements the tracker interface without tracking anything: a lazily created shared instance
 * ignores site, debug and dimension calls, and only completes the logger callback.
 */
package app.welvara;

import android.os.Handler;
import android.os.Looper;

import diagnostics.TrackerConfig;

public class NoOpWelvaraApi implements TrackerConfig {

    private static NoOpWelvaraApi instance;

    /**
     * Creates the instance on the first call, with a second null check inside the lock so that two
     * racing threads build only one.
     */
    public static TrackerConfig getInstance() {
        if (instance == null) {
            synchronized (NoOpWelvaraApi.class) {
                if (instance == null) {
                    instance = new NoOpWelvaraApi();
                }
            }
        }
        return instance;
    }

    @Override
    public void setLogger(Callback callback) {
        runCallbackOnMain(callback);
    }

    @Override
    public void setSite(String siteId) {
        // Empty implementation.
    }

    @Override
    public void setDebugEnabled(boolean debugEnabled) {
        // Empty implementation.
    }

    @Override
    public void setCustomDimension(String storeIdentifier, int maxResults, String searchId) {
        // Empty implementation.
    }

    /**
     * Delivers the callback on the main thread: it runs at once when the caller is already there,
     * and otherwise it is posted to a main-thread handler and runs later; a null callback is
     * ignored.
     */
    private void runCallbackOnMain(final Callback callback) {
        if (callback != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                callback.onResult();
            } else {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult();
                    }
                });
            }
        }
    }

}
