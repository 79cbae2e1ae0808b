/*
 * Mutable holder of a page, site, service URL, timeout and two flags, each filled through its
 * setter.
 */
package app.request;

/**
 * A page view: the page, the site, the service URL, the sandbox flag and the timeout.
 */
public class PageRequest {

    private String page;
    private String site;
    private String serviceUrl;
    /**
     * Zero until set.
     */
    private int timeout;
    /**
     * Both flags are false until set.
     */
    private boolean enabled;
    private boolean verbose;

    public String getPage() {
        return page;
    }

    public String getSite() {
        return site;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public int getTimeout() {
        return timeout;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }
}
