package diagnostics;

import android.content.Context;

import app.core.Preconditions;
import app.log.AppLog;
import app.welvara.NoOpWelvaraApi;
import registry.TrackerRegistry;

public final class SiteTracker {

    /**
     * The flag is set after the first warning so later checks stay quiet.
     */
    private static boolean warnedUnsupported = false;
    private static SiteTracker instance = null;

    private final TrackerRegistry registry;

    private SiteTracker(final Context context) {
        this.registry = new TrackerRegistry(context);
    }

    /**
     * When this returns false, callers hand out a no-op config instead of a real tracker.
     */
    private static boolean isSupported() {

        if (isSupportedSdk()) {
            return true;
        }
        if (!warnedUnsupported) {
            if (AppLog.isWarnEnabled()) {
                AppLog.warn("Unsupported version of Android - API 10 onwards is required.");
            }
            warnedUnsupported = true;
        }
        return false;
    }

    /**
     * Get the tracker for the specified site, instantiating if needed.
     *
     * @param context A {@code Context} for the current session
     * @param siteId  The site ID for the configuration set you wish to obtain
     * @return The site specific {@link TrackerConfig}
     */
    public static TrackerConfig forSite(final Context context, final String siteId) {

        Preconditions.checkNotNull(context, "context can't be null.");
        // The arguments are checked before the support test, so bad arguments fail even where
        // tracking is a no-op.
        Preconditions.checkNotEmpty(siteId, "site can't be null or blank.");

        if (!isSupported()) {
            return NoOpWelvaraApi.getInstance();
        } else {
            // The context of the first call creates the shared registry, and later contexts are
            // ignored.
            return getOrCreate(context).getRegistry().get(siteId);
        }
    }

    /**
     * Get the default tracker.
     *
     * @return The default {@link TrackerConfig}, or null if no tracker has been created yet
     */
    public static TrackerConfig getDefault() {

        SiteTracker tracker = getInstance();
        if (!isSupported()) {
            return NoOpWelvaraApi.getInstance();
        } else {
            // This never creates the tracker, so it returns null until forSite has run once on a
            // supported device.
            return tracker == null ? null : tracker.getRegistry().getDefault();
        }

    }

    private static SiteTracker getInstance() {
        return instance;
    }

    private static boolean isSupportedSdk() {
        return true;
    }

    private static SiteTracker getOrCreate(Context context) {
        if (instance == null) {
            // Only synchronise when the tracker is unset
            synchronized (SiteTracker.class) {
                if (instance == null) {
                    instance = new SiteTracker(context);
                }
            }
        }
        return instance;
    }


    public static void setLogLevel(Logger2.LogLevel level) {
        // The level is set on AppLog as a whole, not per site.
        AppLog.setLevel(level);
    }


    public TrackerRegistry getRegistry() {
        return registry;
    }
}
