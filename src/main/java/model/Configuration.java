package model;

/**
 * A site (domain) at a service URL, in or out of sandbox, with the cookies the service last
 * answered (pd: page definition, srv: server).
 */
public class Configuration {

    private final long id;
    private final String domain;
    private final String url;
    private String pageDefinition;
    private String server;
    private final boolean sandbox;

    public Configuration(long id, String domain, String url, String pageDefinition, String server,
                         boolean sandbox) {
        this.id = id;
        this.domain = domain;
        this.url = url;
        this.pageDefinition = pageDefinition;
        this.server = server;
        this.sandbox = sandbox;
    }

    public long getId() {
        return id;
    }

    public String getDomain() {
        return domain;
    }

    public String getUrl() {
        return url;
    }

    public String getPageDefinition() {
        return pageDefinition;
    }

    public String getServer() {
        return server;
    }

    public boolean getConfigId() {
        return sandbox;
    }

    public void setPdCookie(String pdCookie) {
        this.pageDefinition = pdCookie;
    }

    public void setSrvCookie(String srvCookie) {
        this.server = srvCookie;
    }
}
