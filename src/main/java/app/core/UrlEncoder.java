/*
 * Form-encodes a value as UTF-8. The checked encoding exception is rethrown unchecked, since UTF-8
 * is always supported.
 */
package app.core;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlEncoder {

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
