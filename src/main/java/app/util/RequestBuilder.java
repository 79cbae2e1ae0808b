/*
 * Fills one Request through chained setters that each return the builder, and hands it out with
 * getRequest. Query params go through putParam, which URL-encodes where the key needs it and drops
 * a key whose value is null.
 */
package app.util;

import model.Action;
import app.core.UrlEncoder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Builds a {@link Request} object with provided data.
 * Encapsulates common request params logic.
 */
public class RequestBuilder {

    private final Request request = new Request();

    // a null value removes the parameter
    private void putParam(Map<String, String> map, String key, String value, boolean encoded) {
        if (value != null) {
            // With encoded set the value goes through UrlEncoder, since HttpExecutor appends
            // params to the URL unescaped.
            map.put(key, encoded ? UrlEncoder.encode(value) : value);
        } else {
            map.remove(key);
        }
    }

    /**
     * Gives the time in UTC as 14 digits from year to second, using the US locale so the digits
     * are ASCII.
     */
    private String formatDate(Date date) {
        DateFormat utcFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utcFormat.format(date);
    }

    public Request getRequest() {
        return request;
    }

    public RequestBuilder addUserVisit(Action action) {
        // Sends one action as "name=value,attribute,time" in the uv param, encoded as a whole; a
        // null attribute leaves an empty field, so name "open", value 2 and no attribute give
        // "open=2,," followed by the 14-digit time.
        String uv = String.format(Locale.US, "%s=%d,%s,%s",
            action.getName(),
            action.getValue(),
            action.getAttribute() == null ? "" : action.getAttribute(),
            formatDate(action.getTimestamp()));

        putParam(request.getParams(), "uv", uv, true);
        return this;
    }

    public RequestBuilder setJsonResponse(boolean jsonResponse) {
        // true sets jsncl=json_response; false removes the param.
        putParam(request.getParams(), "jsncl", jsonResponse ? "json_response" : null, false);
        return this;
    }

    public RequestBuilder setPage(String page) {
        putParam(request.getParams(), "page", page, true);
        return this;
    }

    public RequestBuilder setPageDefinition(String pd) {
        putParam(request.getParams(), "pd", pd, true);
        return this;
    }

    public RequestBuilder setUserAgentType(String uat) {
        // Unlike setPage or setDomain, null keeps any earlier uat instead of removing it.
        if (uat == null) {
            return this;
        }
        putParam(request.getParams(), "uat", uat, true);
        return this;
    }

    public RequestBuilder setConfigId(boolean configId) {
        // true sends cfgID=1; false removes the param.
        putParam(request.getParams(), "cfgID", configId ? "1" : null, false);
        return this;
    }

    public RequestBuilder setDomain(String domain) {
        putParam(request.getParams(), "dmn", domain, true);
        return this;
    }

    public RequestBuilder setServer(String server) {
        // The server value is sent unencoded.
        putParam(request.getParams(), "srv", server, false);
        return this;
    }

    public RequestBuilder setTimeout(int timeout) {
        // Only the read timeout is set, and it also limits how long send waits.
        request.setReadTimeout(timeout);
        return this;
    }

    public RequestBuilder setUrl(String url) {
        request.setUrl(url);
        return this;
    }

    /**
     * Null or empty input changes nothing; one id goes in visid and several go in ids, and neither
     * form removes the other param left by an earlier call. Each id is encoded first and the
     * joined string is encoded again as a whole: ids a and b give "0=a;1=b" before that last
     * encoding.
     */
    public RequestBuilder setVisitorIds(Iterable<String> ids) {
        if (ids == null) {
            return this;
        }

        List<String> encoded = new ArrayList<String>();
        for (String id : ids) {
            encoded.add(UrlEncoder.encode(id));
        }

        if (encoded.size() == 0) {
            return this;
        }

        if (encoded.size() == 1) {
            putParam(request.getParams(), "visid", encoded.get(0), false);
            return this;
        }

        StringBuilder idsString = new StringBuilder();
        String prefix = "";
        for (int i = 0; i < encoded.size(); i++) {
            idsString.append(prefix);
            idsString.append(i);
            idsString.append("=");
            idsString.append(encoded.get(i));
            prefix = ";";
        }

        putParam(request.getParams(), "ids", idsString.toString(), true);
        return this;
    }
}
