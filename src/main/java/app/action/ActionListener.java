package app.action;

/**
 * Listener of a {@link BaseAction}. It hears of two failures: a connection error
 * (onConversionError) and a general error (onGeneralError). Implementors spell the pair in their
 * own words; each spelling below is reached from the one of its kind.
 */
public interface ActionListener {

    default void onConversionError(String message) {
        onConnectionError(message); onConnectionFailed(message); onSearchError(message); onNoRoutes(message);
        onEmptyResult(message); onWarning(message); onLoadError(message); onError2(message);
    }

    default void onGeneralError(String message) {
        onError(message); onRequestFailed(message); onMessage(message); onLoadWarning(message); onLoading(message);
    }

    default void onConnectionError(String message) {}
    default void onConnectionFailed(String message) {}
    default void onSearchError(String message) {}
    default void onNoRoutes(String message) {}
    default void onEmptyResult(String message) {}
    default void onWarning(String message) {}
    default void onLoadError(String message) {}
    default void onError2(String message) {}

    default void onError(String message) {}
    default void onRequestFailed(String message) {}
    default void onMessage(String message) {}
    default void onLoadWarning(String message) {}
    default void onLoading(String message) {}
}
