/*
 * Wraps a callable that can be told to stop, so cancelling the future also reaches the work
 * itself. Instances come only from create, because the constructor is private.
 */
package app.task;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * A FutureTask whose cancel also tells the running callable to stop.
 */
public class CancellableTask<V> extends FutureTask<V> {

    public interface CancellableCallable<V> extends Callable<V> {
        void cancel();
    }

    private final CancellableCallable<V> callable;

    private CancellableTask(CancellableCallable<V> callable) {
        super(callable);
        this.callable = callable;
    }

    public static <V> CancellableTask<V> create(CancellableCallable<V> callable) {
        return new CancellableTask<V>(callable);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancelled = super.cancel(mayInterruptIfRunning);
        // Only when this call actually moved the future to cancelled; a task already finished or
        // already cancelled is left alone.
        if (cancelled) {
            callable.cancel();
        }
        return cancelled;
    }
}
