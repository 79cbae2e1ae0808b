/*
 * Checked exception carrying no message or cause, recognised solely by type.
 */
package exception;

public class ServiceOverloadException extends Exception {
}
