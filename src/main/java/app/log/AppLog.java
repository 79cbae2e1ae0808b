/*
 * Static logging facade that tags every message with "MMTApp" and forwards it to a Logger2 only
 * when the current level lets that severity through. The level starts at WARN. The logger is a
 * NoOpLogger, so forwarded calls reach its empty methods.
 */
package app.log;

import diagnostics.Logger2;
import diagnostics.Logger2.LogLevel;

public class AppLog {
    /**
     * Only NoOpLogger is ever assigned here; no setter exists in this class.
     */
    private static Logger2 logger = new NoOpLogger();
    private static LogLevel level = LogLevel.WARN;

    private static boolean enabled = false;

    public static void debug(String message) {
        if (isDebugEnabled()) {
            String tag = "MMTApp";
            // Debug is the only method that drops a null message, and it checks this only after
            // the level test passes.
            if (message == null) return;
            logger.debug(tag, message);
        }
    }

    public static void error(String message) {
        if (isErrorEnabled()) {
            String tag = "MMTApp";
            logger.error(tag, message);
        }
    }

    public static void errorWithCause(String message, Throwable error) {
        if (isErrorEnabled()) {
            String tag = "MMTApp";
            logger.errorWithThrowable(tag, message, error);
        }
    }

    public static void info(String message) {
        if (isInfoEnabled()) {
            String tag = "MMTApp";
            logger.info(tag, message);
        }
    }

    public static boolean isDebugEnabled() {
        // A severity passes when the current threshold's number is at or below that severity's
        // number. Which severities pass at WARN therefore depends on how LogLevel numbers its
        // constants.
        return level.getLevel() <= Logger2.LogLevel.DEBUG.getLevel();
    }

    public static boolean isErrorEnabled() {
        return level.getLevel() <= Logger2.LogLevel.ERROR.getLevel();
    }

    public static boolean isInfoEnabled() {
        return level.getLevel() <= Logger2.LogLevel.INFO.getLevel();
    }

    public static boolean isWarnEnabled() {
        return level.getLevel() <= Logger2.LogLevel.WARN.getLevel();
    }

    public static void setLevel(LogLevel logLevel) {
        // Null resets the threshold to WARN, the same value it starts with.
        if (logLevel == null) logLevel = LogLevel.WARN;
        level = logLevel;
    }

    public static void warn(String message) {
        if (isWarnEnabled()) {
            String tag = "MMTApp";
            logger.warn(tag, message);
        }
    }

    public static void warnWithCause(String message, Throwable error) {
        if (isWarnEnabled()) {
            String tag = "MMTApp";
            logger.warnWithThrowable(tag, message, error);
        }
    }

}
