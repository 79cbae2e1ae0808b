/*
 * Checked exception without message or cause; ConnectionException extends it.
 */
package exception;

public class ConversionException extends Exception {
}
