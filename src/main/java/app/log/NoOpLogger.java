package app.log;

import diagnostics.Logger2;

/**
 * Logger2 implementation whose six methods all have empty bodies, so every message, tag and
 * throwable passed to it is discarded. It is package-private and is the logger that AppLog
 * forwards to.
 */
class NoOpLogger implements Logger2 {

    @Override
    public void debug(String tag, String message) {

    }

    @Override
    public void errorWithThrowable(String tag, String message, Throwable error) {

    }

    @Override
    public void info(String tag, String message) {

    }

    @Override
    public void warn(String tag, String message) {

    }

    @Override
    public void warnWithThrowable(String tag, String message, Throwable error) {

    }

    @Override
    public void error(String tag, String message) {

    }

}
