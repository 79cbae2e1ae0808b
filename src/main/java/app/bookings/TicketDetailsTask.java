/*
 * Looks up one ticket by ticket number and e-mail through the repository and reports the outcome
 * to a listener. setSearchParams must run before execute, because the request is built from the
 * stored number and e-mail and the results go to the stored listener. A found ticket and a
 * purchase failure are posted through mainThread. Conversion and general failures go to the
 * inherited notifyConversionError and notifyGeneralError with the exception message.
 */
package app.bookings;

import com.syvino.nationalexpress.data.api.request.ServerRequestFindByTicket;

import model.Ticket;

import app.data.repository.TicketRepository;

import exception.ConversionException;
import exception.GeneralException;
import exception.PurchaseException;

import app.action.ActionListener;
import app.action.BaseAction;

public class TicketDetailsTask extends BaseAction {

    public interface TicketDetailsListener extends ActionListener {
        void onTicketDetails(Ticket s);
        void onError(String errorMsg);
    }

    private TicketRepository api = new TicketRepository();
    private TicketDetailsListener listener;
    private String ticketNumber;
    private String email;

    @Override
    protected void execute() {
        ServerRequestFindByTicket ticketLookupRequest = new ServerRequestFindByTicket(ticketNumber, email);
        try {
            // fetchTicket runs on the thread that calls execute; only the listener calls are
            // handed to mainThread.
            final Ticket result = api.fetchTicket(ticketLookupRequest);
            this.mainThread.post(new Runnable() {
                @Override
                public void run() {
                    listener.onTicketDetails(result);
                }
            });















        } catch (PurchaseException e) {
            this.mainThread.post(new Runnable() {
                @Override
                public void run() {
                    // The message is read from the caught exception when the runnable runs, and
                    // the listener field is also read at that point, so a later setSearchParams
                    // call changes who receives it.
                    listener.onError(e.getMessage());
                }
            });













        } catch (ConversionException e) {
            notifyConversionError(listener, e.getMessage());
        } catch (GeneralException e) {
            notifyGeneralError(listener, e.getMessage());
        }

    }

    public void setSearchParams(TicketDetailsListener listener, String ticketNumber, String email) {
        this.listener = listener;
        this.ticketNumber = ticketNumber;
        this.email = email;
    }
}
