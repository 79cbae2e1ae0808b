package app.inject;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Provider} implementation that memoizes the result of another {@link Provider}, using the
 * DoubleCheck memoizing pattern.
 *
 * @param <T> The type of instance this Provider provides.
 */
public final class ScopedProvider<T> implements Provider<T> {

    /**
     * Sentinel distinct from every provided value, so a null result is cached like any other.
     */
    private static final Object UNINITIALIZED = new Object();

    /**
     * Wraps the given {@link Provider} in one that will reliably provide only one instance. If the
     * given provider is already an instance of this class, it is returned unchanged.
     */
    public static <P extends Provider<T>, T> Provider<T> of(P provider) {
        Preconditions.checkNotNull(provider);
        // An existing ScopedProvider is returned as is, so it never gets wrapped twice.
        return (provider instanceof ScopedProvider) ? provider : new ScopedProvider<T>(provider);
    }

    private volatile Provider<T> delegate;
    /**
     * volatile lets the unlocked read in get see a fully published value.
     */
    private volatile Object cached = UNINITIALIZED;

    private ScopedProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    // Double-checked locking: the delegate is asked at most once.
    @Override
    public T get() {
        Object result = cached;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = cached;
                if (result == UNINITIALIZED) {
                    // Runs under the lock. A recursive call from the delegate on the same thread
                    // re-enters the lock and may fill cached first, which checkResult then
                    // compares.
                    result = delegate.get();
                    cached = checkResult(cached, result);
                    /* Null out field so that we can GC the provider instance. */
                    delegate = null;
                }
            }
        }
        // Unchecked cast. cached only ever holds values produced by the delegate.
        return (T) result;
    }

    // Fails when a recursive call has already stored a different instance.
    public static Object checkResult(Object initial, Object provided) {
        if (initial != UNINITIALIZED && initial != provided) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                    + "different results: " + initial + " & " + provided + ". This is likely due to a "
                    + "circular dependency.");
        }
        return provided;
    }

}
