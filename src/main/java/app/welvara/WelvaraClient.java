/*
 * Implements the tracker interface using executors and clients obtained from a service provider.
 * Each public method checks its arguments on the caller's thread, so bad input fails immediately,
 * and then does the work as a task on a background thread. Each task reads the site, service URL
 * and enabled flag when it runs. Only page views report back, through a callback delivered on the
 * main thread.
 */
package app.welvara;

import app.request.PageRequest;

import app.booking.model.CampaignRequest;
import app.booking.model.StopInfo;
import app.core.Defaults;
import app.core.Preconditions;
import app.log.AppLog;

import diagnostics.TrackerConfig;

import app.service.ServiceProvider;

import com.syvino.nationalexpress.R;

/**
 * Sends page, campaign and action requests to the Welvara service.
 */
public class WelvaraClient implements TrackerConfig {

    private final String site;
    private final ServiceProvider serviceProvider;
    private boolean enabled = Defaults.FLAG_DISABLED;
    /**
     * Read from a string resource at construction and sent with every request.
     */
    private String serviceUrl;
    /**
     * Timeout and verbose stay at their defaults, since nothing in this class assigns them.
     */
    private int timeout = Defaults.TIMEOUT_MS;
    private boolean verbose = Defaults.DEFAULT_FLAG;

    /**
     * Creates a WelvaraClient instance for the given service provider and site.
     *
     * @param site the site to be used
     */
    public WelvaraClient(
            ServiceProvider serviceProvider,
            String site
    ) {
        // Both checks run before any field is set, so an invalid argument makes construction fail
        // at once.
        Preconditions.checkNotNull(serviceProvider, "serviceProvide can't be null.");
        Preconditions.checkNotEmpty(site, "site can't be null or blank.");
        this.serviceProvider = serviceProvider;
        this.site = site;
        this.serviceUrl = serviceProvider.getContext().getString(R.string.analytics_service_url);
    }

    @Override
    public void setLogger(TrackerConfig.Callback callback) {
        // Logger setup is turned into a page view of the fixed page "Generations", so the callback
        // fires only after that request has been made.
        sendPageView(callback, "Generations");
    }

    @Override
    public void setSite(final String campaign) {
        Preconditions.checkNotEmpty(campaign, "campaign can't be null or blank.");
        serviceProvider.getExecutor().runOnActionsThread(new Runnable() {
            @Override
            public void run() {
                CampaignRequest request = new CampaignRequest();
                request.setAccountNumber(site);
                request.setPostcode(serviceUrl);
                request.setFavourite(enabled);
                request.setCampaignName(campaign);
                serviceProvider.getActionClient().trackContentSeen(request);
            }
        });
    }

    @Override
    public void setDebugEnabled(boolean debugEnabled) {
        // Stored for later requests, which read the flag when their task runs rather than when it
        // is queued.
        this.enabled = debugEnabled;
    }

    @Override
    public void setCustomDimension(
            final String storeIdentifier,
            final int maxResults,
            String searchId
    ) {
        // Forwards to trackAction with the fixed page "Actions"; storeIdentifier becomes the
        // action name and must not be empty.
        trackAction(storeIdentifier, maxResults, searchId, "Actions");
    }

    public void sendPageView(final TrackerConfig.Callback callback, final String page) {

        Preconditions.checkNotEmpty(page, "page can't be null or blank.");

        serviceProvider.getExecutor().runOnExperiencesThread(new Runnable() {
            @Override
            public void run() {
                try {
                    PageRequest request = new PageRequest();
                    request.setPage(page);
                    request.setSite(site);
                    request.setServiceUrl(serviceUrl);
                    request.setTimeout(timeout);
                    request.setEnabled(enabled);
                    request.setVerbose(verbose);
                    serviceProvider.getExperienceService().requestPage(request);

                    // The callback is reached only if requestPage returns normally, and it is
                    // switched to the main thread.
                    if (callback != null) {
                        serviceProvider.getExecutor().runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResult();
                            }
                        });
                    }
                } catch (Throwable e) {
                    // Any failure, errors included, is swallowed and logged only when error
                    // logging is on, so the callback never runs after a failure.
                    if (AppLog.isErrorEnabled()) {
                        AppLog.errorWithCause("Unexpected error occurred.", e);
                    }
                }
            }
        });
    }

    public void trackAction(
            final String actionName,
            final int value,
            final String attribute,
            final String page
    ) {
        // Only actionName and page are required. attribute may be empty or null.
        Preconditions.checkNotEmpty(actionName, "action can't be null or blank.");
        Preconditions.checkNotEmpty(page, "page can't be null or blank.");

        // Unlike sendPageView, this task has no catch, so a failure inside trackAction is left to
        // the executor.
        serviceProvider.getExecutor().runOnActionsThread(new Runnable() {
            @Override
            public void run() {
                StopInfo info = new StopInfo();
                info.setAddress(site);
                info.setPostcode(serviceUrl);
                info.setFavourite(enabled);
                info.setStopCode(actionName);
                info.setStopName(attribute);
                info.setCount(value);
                info.setCity(page);
                serviceProvider.getActionClient().trackAction(info);
            }
        });
    }
}
