package app.config;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Host of the booking server (set by NXApplication) and the log level of its client.
 */
public class ApiConfig {

    public static final HttpLoggingInterceptor.Level INTERCEPTOR_LEVEL = HttpLoggingInterceptor.Level.NONE;

    private static String host;

    public static void setHost(String value) {
        host = value;
    }

    public static String getHost() {
        return host;
    }
}
