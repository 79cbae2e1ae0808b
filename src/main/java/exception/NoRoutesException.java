/*
 * Checked exception with no message or cause; callers distinguish it by type.
 */
package exception;

public class NoRoutesException extends Exception {
}
