/*
 * Checked exception carrying no message or cause, only its type.
 */
package exception;

public class EmptyResultException extends Exception {
}
