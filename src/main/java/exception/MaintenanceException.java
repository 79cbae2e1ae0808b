/*
 * Checked exception carrying neither message nor cause, identified only by type.
 */
package exception;

public class MaintenanceException extends Exception {
}
