package exception;

/**
 * A failed connection to the server. Declared as ConversionException and thrown under this name.
 */
public class ConnectionException extends ConversionException {
}
