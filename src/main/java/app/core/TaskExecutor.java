package app.core;

/**
 * Runs work on named threads; runDelayed and cancelPending act only on the dispatcher thread.
 */
public interface TaskExecutor {

    void runOnDispatcherThread(Runnable runnable);

    /**
     * Posts a delayed task to the dispatcher thread if it has been started.
     */
    void runDelayed(Runnable runnable, long delay);

    void runOnExperiencesThread(Runnable runnable);

    void runOnMainThread(Runnable runnable);

    /**
     * Removes pending tasks from the dispatcher thread.
     */
    void cancelPending();

    void runOnActionsThread(Runnable runnable);
}
