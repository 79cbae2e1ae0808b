/*
 * Single shared runner for actions. Background actions go to a cached thread pool, which reuses
 * idle threads and creates new ones as needed; other actions run at once on the caller's thread.
 * The extra static getters return that same instance.
 */
package repository;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.action.BaseAction;

/**
 * Gives the one use-case runner; its actions run on a pool of worker threads.
 */
public class Dispatchers implements BookingsRepository {

    private static final Dispatchers instance = new Dispatchers();

    private final ExecutorService workers = Executors.newCachedThreadPool();

    public static BookingsRepository getInstance() {
        return instance;
    }

    public static BookingsRepository getBookingsRepository() { return instance; }
    public static BookingsRepository getRepository() { return instance; }
    public static BookingsRepository getExecutor() { return instance; }

    @Override
    public void execute(boolean background, BaseAction action) {
        if (background) {
            workers.execute(action);
        } else {
            // Runs synchronously, so the caller blocks until the action returns.
            action.run();
        }
    }
}
