package app.bookings;

import android.content.Context;
import android.util.Patterns;

import com.syvino.nationalexpress.NXApplication;
import com.syvino.nationalexpress.R;

/**
 * Checks the ticket number and e-mail typed on the search screen before the ticket is looked up.
 * The number must be letters and digits and the e-mail an address; a refused field is reported
 * with its message, accepted values are handed on trimmed.
 */
public class TicketFetcher {

    public interface TicketFetcherListener {
        void onFetchSuccess(String ticketNumber, String email);
        void onInvalidData(String error);
        void onUnknownError(String errorId);
    }

    public void fetch(TicketFetcherListener listener, String ticketNumber, String email) {
        Context context = NXApplication.getInstance();
        String number = ticketNumber == null ? "" : ticketNumber.trim();
        String address = email == null ? "" : email.trim();
        if (!number.matches("[A-Za-z0-9]+")) {
            listener.onInvalidData(context.getString(R.string.searchbyticket_invalid_ticket_number));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
            listener.onInvalidData(context.getString(R.string.searchbyticket_invalid_email));
        } else {
            listener.onFetchSuccess(number, address);
        }
    }
}
