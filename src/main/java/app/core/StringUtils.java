/*
 * Null-tolerant helpers: isEmpty treats whitespace-only text as empty, and trim returns null for
 * null.
 */
package app.core;

public class StringUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }

    public static String trim(String value) {
        return value == null ? null : value.trim();
    }
}
