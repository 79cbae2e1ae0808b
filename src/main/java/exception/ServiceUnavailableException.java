/*
 * Checked exception carrying no detail message or cause, identified by type.
 */
package exception;

public class ServiceUnavailableException extends Exception {
}
