/*
 * Carries the URL, query params, headers and timeouts of one HTTP request.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents basic request to the server.
 */
public class Request {

    /**
     * Both maps are handed out as they are, so RequestBuilder and HttpExecutor change them in
     * place.
     */
    private Map<String, String> headers = new HashMap<String, String>();
    private Map<String, String> params = new HashMap<String, String>();
    private String url;
    /**
     * Milliseconds; 0 means no limit, and send also uses it to bound its whole wait.
     */
    private int readTimeout;
    /**
     * Read by HttpExecutor but never set in this class, so it stays 0, which URLConnection treats
     * as no timeout.
     */
    private int connectTimeout;

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public String getUrl() {
        return url;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
