package services;

/**
 * Thrown when the map renderer cannot be loaded; errorCode says why.
 */
public final class ServicesUnavailableException extends Exception {

    public final int errorCode;

    public ServicesUnavailableException(int errorCode) {
        super("Maps renderer unavailable: " + errorCode);
        this.errorCode = errorCode;
    }
}
