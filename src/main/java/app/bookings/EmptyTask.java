/*
 * An action whose execute step does no work and posts nothing to any listener.
 */
package app.bookings;

import app.action.BaseAction;

public class EmptyTask extends BaseAction {
    @Override
    protected void execute() {
        // intentionally does nothing
    }
}
