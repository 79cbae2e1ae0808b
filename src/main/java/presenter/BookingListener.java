package presenter;

/**
 * Told by the booking form's binders when the passengers or coach cards change, so the search can
 * be re-checked.
 */
public interface BookingListener {

    void onPassengersUpdated();

    void refreshSearch();

    default void onCoachcardAdded() {
        refreshSearch();
    }

    default void onCoachcardRemoved() {
        refreshSearch();
    }
}
