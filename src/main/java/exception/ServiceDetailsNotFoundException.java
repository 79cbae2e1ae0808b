/*
 * Checked exception with no message or cause; only its type matters.
 */
package exception;

public class ServiceDetailsNotFoundException extends Exception {
}
