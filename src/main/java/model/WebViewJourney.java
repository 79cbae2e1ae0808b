/*
 * Serializable pair of a web page URL and a session id, set and read through plain accessors with
 * no checks.
 */
package model;

import java.io.Serializable;

public class WebViewJourney implements Serializable {

    private String url;
    private String sessionId;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
