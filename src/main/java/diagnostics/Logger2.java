/*
 * Declares a tagged logging contract with plain and throwable-carrying warn and error variants,
 * plus a severity enum passed to AppLog by SiteTracker.setLogLevel.
 */
package diagnostics;

public interface Logger2 {

    void warn(String tag, String message);
    void warnWithThrowable(String tag, String message, Throwable error);

    void debug(String tag, String message);

    void info(String tag, String message);

    void error(String tag, String message);
    void errorWithThrowable(String tag, String message, Throwable error);

    enum LogLevel {
        /**
         * Numeric levels rise from 0 for DEBUG to 3 for ERROR.
         */
        DEBUG(0),
        INFO(1),
        WARN(2),
        ERROR(3);

        private final int level;

        LogLevel(int level) {
            this.level = level;
        }

        public int getLevel() {
            return level;
        }
    }
}
