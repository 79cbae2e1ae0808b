package repository;

import app.action.BaseAction;

/**
 * Runs use cases. With background true the action runs off the UI thread, otherwise on the
 * calling thread; either way its results reach the UI thread through its posters. The run
 * methods are one and the same under the callers' names.
 */
public interface BookingsRepository {

    void execute(boolean background, BaseAction action);

    default void getBookings(boolean background, BaseAction action) { execute(background, action); }
    default void requestBookings(boolean background, BaseAction action) { execute(background, action); }
    default void runAction(boolean background, BaseAction action) { execute(background, action); }
    default void dispatch(boolean background, BaseAction action) { execute(background, action); }
}
