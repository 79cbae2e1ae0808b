/*
 * Checked exception whose only constructor requires a detail message string.
 */
package exception;

public class PurchaseException extends Exception {

    public PurchaseException(String message) {
        super(message);
    }
}
