/*
 * Checked exception with no message or cause; its class is the signal.
 */
package exception;

public class ServiceTimesNotFoundException extends Exception {
}
