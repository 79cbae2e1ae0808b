package app.bookings;

import java.util.List;

import app.data.repository.TicketRepository;

import app.domain.gateway.Session;

import model.Ticket;

import app.action.ActionListener;
import app.action.BaseAction;

/**
 * Loads pending tickets from the repository and hands them to the listener on the main thread.
 */
public class BookingListTask extends BaseAction {

    public interface BookingListListener extends ActionListener {
        void onBookingsLoaded(List<Ticket> tickets);
    }

    private BookingListListener listener;
    private Session repository = new TicketRepository();


    public BookingListTask(BookingListListener listener) {
        // the argument is stored; setListener can replace it later
        this.listener = listener;
    }

    @Override
    protected void execute() {

        List tickets;

        // Runs on the executing thread; only the callback below moves to the main thread.
        tickets = this.repository.getPending();

        this.mainThread.post(new Runnable() {
            @Override
            public void run() {
                // The listener field is read when the runnable runs, so a later setListener call
                // takes effect before then. A null listener throws here.
                listener.onBookingsLoaded(tickets);
            }
        });

    }

    public void setListener(BookingListListener listener) {
        this.listener = listener;
    }
}
