/*
 * Checked exception with no message; its type is its whole signal.
 */
package exception;

public class ItemNotFoundException extends Exception {
}
