/*
 * Checked exception that can be built with or without a detail message.
 */
package exception;

public class GeneralException extends Exception {

    public GeneralException() {
    }

    public GeneralException(String message) {
        super(message);
    }
}
