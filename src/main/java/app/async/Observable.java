package app.async;

/**
 * The value stream IdentitySource.observeId hands out; no member of it is called.
 */
public interface Observable<T> {
}
