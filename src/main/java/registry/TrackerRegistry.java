/*
 * Caches one WelvaraClient per site id, each created on first request over a single
 * ServiceProvider built from the application context. Both methods are synchronized, so concurrent
 * requests for one site get the same client. getDefault returns null until get has been called
 * once.
 */
package registry;

import android.content.Context;

import app.service.ServiceProvider;
import app.welvara.WelvaraClient;

import diagnostics.TrackerConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one client per site over one shared ServiceProvider. The first site asked for is the
 * default one.
 */
public class TrackerRegistry {

    private final ServiceProvider serviceProvider;
    private final Map<String, TrackerConfig> trackers = new HashMap<String, TrackerConfig>();
    private TrackerConfig defaultTracker;

    public TrackerRegistry(Context context) {
        this.serviceProvider = new ServiceProvider(context.getApplicationContext());
    }

    public synchronized TrackerConfig get(String siteId) {
        TrackerConfig tracker = trackers.get(siteId);
        if (tracker == null) {
            tracker = new WelvaraClient(serviceProvider, siteId);
            trackers.put(siteId, tracker);
            // Only the first client ever created becomes the default, and later sites never
            // replace it.
            if (defaultTracker == null) {
                defaultTracker = tracker;
            }
        }
        return tracker;
    }

    public synchronized TrackerConfig getDefault() {
        return defaultTracker;
    }
}
