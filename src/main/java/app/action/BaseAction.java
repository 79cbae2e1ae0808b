/*
 * Base for background use cases. run() goes through execute(), load() and runChecks() in turn, and
 * each does nothing but call the next, so a subclass that overrides one level replaces everything
 * below it. The error helpers wrap a listener callback in a Runnable and post it to the main
 * looper, so listeners are always called on the UI thread.
 */
package app.action;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * A use case. The runner (repository.Dispatchers) calls run() off the UI thread; the body is
 * execute(), load() or runChecks(), whichever the action overrides. Results go back to the UI
 * thread through the posters (mainThread, executor, handler, taskExecutor: one UI-thread poster).
 */
public abstract class BaseAction implements Runnable {

    protected final UiThread mainThread = new UiThread();
    /**
     * All four names refer to the same UiThread instance, so posting through any of them queues on
     * the main looper.
     */
    protected final UiThread executor = mainThread, handler = mainThread, taskExecutor = mainThread;

    @Override
    public void run() {
        execute();
    }

    protected void execute() {
        load();
    }

    protected void load() {
        runChecks();
    }

    protected void runChecks() {
    }

    /**
     * Posts rather than calls, so the listener runs later on the UI thread, after the current
     * background step has returned.
     */
    protected void onConversionError(final ActionListener listener, final String message) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                listener.onConversionError(message);
            }
        });
    }

    protected void onGeneralError(final ActionListener listener, final String message) {
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                listener.onGeneralError(message);
            }
        });
    }

    /**
     * The six aliases each forward to onConversionError or onGeneralError, by the kind in their
     * name, and add nothing.
     */
    protected void notifyConversionError(ActionListener listener, String message) { onConversionError(listener, message); }
    protected void notifyGeneralError(ActionListener listener, String message) { onGeneralError(listener, message); }
    protected void handleConversionError(ActionListener listener, String message) { onConversionError(listener, message); }
    protected void handleGeneralError(ActionListener listener, String message) { onGeneralError(listener, message); }
    protected void showConversionError(ActionListener listener, String message) { onConversionError(listener, message); }
    protected void showGeneralError(ActionListener listener, String message) { onGeneralError(listener, message); }

    /**
     * Posts to the UI thread.
     */
    public static class UiThread extends Handler implements Executor {

        /**
         * Bound to the main looper, so every post runs on the UI thread whichever thread built the
         * poster.
         */
        UiThread() {
            super(Looper.getMainLooper());
        }

        /**
         * As an Executor it queues the runnable instead of running it inline.
         */
        @Override
        public void execute(Runnable runnable) {
            post(runnable);
        }

        public void runOnDispatcherThread(Runnable runnable) {
            post(runnable);
        }
    }
}
