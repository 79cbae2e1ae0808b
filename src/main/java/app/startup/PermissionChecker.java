/*
 * Checks whether the ticket and passenger stores hold data. On a run with the stored preference
 * flag unset, it makes one matching call on each store that answered true and then sets the flag.
 * When no store answers true, the flag is set at once; when the flag is already set, the stores
 * are left alone. Every path ends by posting onDone to the listener through the base class's
 * executor.
 */
package app.startup;

import app.data.repository.PassengerRepositoryImpl;
import app.data.repository.TicketRepository;
import app.domain.gateway.Session;
import app.domain.gateway.Toggle;

import app.action.ActionListener;
import app.action.BaseAction;

import com.syvino.nationalexpress.NXApplication;

import storage.preferences.AppPreferences;

public class PermissionChecker extends BaseAction {

    private Listener listener;
    private Session ticketStore;
    private Toggle passengerStore;
    private AppPreferences prefs;

    public PermissionChecker() {
        ticketStore = new TicketRepository();
        passengerStore = new PassengerRepositoryImpl();
        prefs = AppPreferences.getInstance(NXApplication.getInstance());
    }


    private void postToListener() {
        // setListener must be called before runChecks, as run calls the listener without a null
        // check.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onDone();
            }
        });
    }

    @Override
    protected void runChecks() {

        // These Boolean results are unboxed in the tests below, so a null from any store would
        // throw.
        Boolean hasTickets = ticketStore.isOpen();
        Boolean hasTicketExtras = ticketStore.isReady();
        Boolean hasTicketLegs = ticketStore.isClosed();
        Boolean hasPassengers = this.passengerStore.isEnabled();

        if (!hasTickets && !hasTicketExtras && !hasTicketLegs && !hasPassengers) {
            prefs.setEncryptFlag(true);
            postToListener();
            return;
        }

        if (!prefs.isEncryptFlag()) {

            if (hasTickets) {
                ticketStore.close();
            }
            if (hasTicketExtras) {
                ticketStore.reset();
            }
            if (hasTicketLegs) {
                ticketStore.open();
            }
            if (hasPassengers) {
                this.passengerStore.toggle();
            }

            prefs.setEncryptFlag(true);

            postToListener();

        } else {

            postToListener();

        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener extends ActionListener {

        void onDone();

    }
}
