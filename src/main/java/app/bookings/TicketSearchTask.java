/*
 * Asks the repository to resend a ticket found by ticket number and e-mail, and tells the listener
 * through mainThread once that call returns. setSearchParams supplies the listener and both lookup
 * values and must be called before execute. Conversion and general failures go to the inherited
 * onConversionError and onGeneralError with the exception's message. Anything else thrown inside
 * the try, checked or not, leaves execute unchanged through sneakyThrow.
 */
package app.bookings;

import com.syvino.nationalexpress.data.api.request.ServerRequestFindByTicket;

import app.data.repository.TicketRepository;

import exception.ConversionException;
import exception.GeneralException;

import app.action.ActionListener;
import app.action.BaseAction;

/**
 * Sends the ticket-number and e-mail lookup to the repository. Success is reported on the main
 * thread.
 */
public class TicketSearchTask extends BaseAction {
    public interface TicketSearchListener extends ActionListener {
        void onTicketFound();
    }

    private TicketRepository api = new TicketRepository();
    private TicketSearchListener listener;
    private String email;
    private String ticketNumber;

    @Override
    protected void execute() {
        try {
            // Argument order here is ticket number, then e-mail.
            ServerRequestFindByTicket serverRequestFindByTicket = new ServerRequestFindByTicket(ticketNumber, email);
            try {
                // resendTicket runs on the thread calling execute, and onTicketFound is posted
                // only if it returns without throwing.
                api.resendTicket(serverRequestFindByTicket);
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onTicketFound();
                    }
                });













            } catch (ConversionException e) {
                onConversionError(this.listener, e.getMessage());
            } catch (GeneralException e) {
                onGeneralError(this.listener, e.getMessage());
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so the throw keyword here only satisfies the compiler and
            // its RuntimeException return value is never produced.
            throw sneakyThrow(thrown);
        }

    }

    // rethrows any other exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public void setSearchParams(TicketSearchListener listener, String ticketNumber, String email) {
        this.listener = listener;
        this.ticketNumber = ticketNumber;
        this.email = email;
    }
}
