package diagnostics;

public interface Logger2 {

    void warn(String message, String content);
    void warnWithThrowable(String message, String content, Throwable error);

    void debug(String message, String content);

    void info(String message, String content);

    void error(String msg, String reason);
    void errorWithThrowable(String message, String content, Throwable error);

    /**
     * Levels are ordered by number from DEBUG at 0 to ERROR at 3, and getLevel exposes that number
     * for comparison.
     */
    enum LogLevel {
        DEBUG(0),
        INFO(1),
        WARN(2),
        ERROR(3);

        private final int level;

        LogLevel(int i) {
            level = i;
        }

        public int getLevel() {
            return level;
        }
    }
}
