/*
 * Shared picker that asks for passenger counts in a fixed chain of dialogs and writes each answer
 * into the booking form. Callers set the limits and listener through the chained setters, then
 * call show with the hosting activity. show watches that activity's lifecycle and opens the adults
 * dialog. Each answer comes back to onPassengerCountSelected, which fills the matching row and
 * opens the next dialog until the last step calls the listener.
 */
package picker;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.syvino.nationalexpress.R;
import com.syvino.nationalexpress.presentation.booking.BookingFragment;
import com.syvino.nationalexpress.presentation.booking.passengers.PassengersSelectorDialogFragment;
import com.syvino.nationalexpress.presentation.booking.passengers.PassengersSelectorDialogFragment.PassengerType;

/**
 * Asks for the number of adults, then of children (then of infants, where allowed), within the
 * limits set, and tells the listener when done.
 */
public class PassengerPicker implements PassengersSelectorDialogFragment.PassengerCountCallback {

    /**
     * There is one instance for the whole app, so limits, listener and activity set by one caller
     * stay in place for the next caller unless overwritten.
     */
    private static final PassengerPicker instance = new PassengerPicker();

    private int maxAdults;
    private int maxChildren;
    private boolean allowInfants;
    private transient Listener listener;
    private transient FragmentActivity activity;

    public static PassengerPicker getInstance() {
        return instance;
    }

    public PassengerPicker setMaxAdults(int maxAdults) {
        this.maxAdults = maxAdults;
        return this;
    }

    public PassengerPicker setMaxChildren(int maxChildren) {
        this.maxChildren = maxChildren;
        return this;
    }

    public PassengerPicker setAllowInfants(boolean allowInfants) {
        this.allowInfants = allowInfants;
        return this;
    }

    public PassengerPicker setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void show(FragmentActivity activity) {
        this.activity = activity;
        // The observer drops the activity reference once that activity is destroyed, so a late
        // dialog answer cannot touch a destroyed activity's views.
        activity.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    // Clears the reference only if it still points at the destroyed activity, so a
                    // later show on a newer activity is not undone.
                    if (PassengerPicker.this.activity == source) {
                        PassengerPicker.this.activity = null;
                    }
                }
            }
        });
        ask(PassengerType.ADULTS, R.string.passengerType_adults, maxAdults);
    }

    private void ask(PassengerType type, int label, int max) {
        // Choices run from 0 to max inclusive, so max 3 gives the four labels 0, 1, 2 and 3.
        String[] values = new String[max + 1];
        for (int i = 0; i <= max; i++) {
            values[i] = String.valueOf(i);
        }
        PassengersSelectorDialogFragment.newInstance(type, BookingFragment.RouteType.DOMESTIC, 0, activity.getString(label), null, values, this)
                .show(activity.getSupportFragmentManager(), "");
    }

    /**
     * Each count goes into the form's passenger row, which the form reads its counts from.
     */
    @Override
    public void onPassengerCountSelected(PassengerType type, int selectedCount) {
        // The answer arrived after the activity was destroyed, so there is no row to update and no
        // next dialog is opened.
        if (activity == null) {
            return;
        }
        int row = type == PassengerType.ADULTS ? R.id.tvAdultsNum : type == PassengerType.CHILDREN ? R.id.tvChildrenNum : R.id.tvBabyNum;
        ((TextView) activity.findViewById(row)).setText(String.valueOf(selectedCount));
        if (type == PassengerType.ADULTS) {
            ask(PassengerType.CHILDREN, R.string.passengerType_children, maxChildren);
        } else if (type == PassengerType.CHILDREN && allowInfants) {
            // Infant choices are capped by maxAdults, not by a limit of their own.
            ask(PassengerType.BABY, R.string.passengerType_infant, maxAdults);
        } else {
            // Reached after the children answer when infants are not allowed, or after the infants
            // answer; only at this point is the listener told.
            listener.onPassengersUpdated();
        }
    }

    public interface Listener {
        void onPassengersUpdated();
    }
}
