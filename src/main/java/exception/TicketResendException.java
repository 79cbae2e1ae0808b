/*
 * Checked exception with no message or cause, distinguished only by type.
 */
package exception;

public class TicketResendException extends Exception {
}
