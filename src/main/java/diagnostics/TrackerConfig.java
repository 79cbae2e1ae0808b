/*
 * Declares the settings a tracker accepts; SiteTracker.forSite returns one, possibly a no-op
 * instance.
 */
package diagnostics;

public interface TrackerConfig {

    void setLogger(Callback callback);
    void setDebugEnabled(boolean enable);
    void setSite(String site);
    void setCustomDimension(String message, int id, String content);

    interface Callback {
        void onResult();
    }
}
