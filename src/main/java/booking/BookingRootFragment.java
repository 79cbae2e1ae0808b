/*
 * Booking tab root that keeps the ticket to repeat and the booking state as serializable
 * arguments. It passes both to the booking form it creates as its content.
 */
package booking;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.syvino.nationalexpress.presentation.booking.BookingFragment;
import com.syvino.nationalexpress.presentation.common.RootFragment;

import app.dto.Booking;
import app.dto.PassengerGroup;

/**
 * The booking tab: hosts the booking form, handing on the ticket to repeat and the last booking
 * state.
 */
public class BookingRootFragment extends RootFragment {

    public static BookingRootFragment newInstance(PassengerGroup repeatTicket, Booking bookingData) {
        BookingRootFragment fragment = new BookingRootFragment();
        Bundle args = new Bundle();
        // Arguments survive fragment recreation, so createContent can read them back then too.
        // Either value may be null and is passed on unchanged.
        args.putSerializable("repeatTicket", repeatTicket);
        args.putSerializable("bookingDataKey", bookingData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Fragment createContent() {
        Bundle args = getArguments();
        // The keys must match those written in newInstance.
        return BookingFragment.newInstance((PassengerGroup) args.getSerializable("repeatTicket"),
                (Booking) args.getSerializable("bookingDataKey"));
    }
}
