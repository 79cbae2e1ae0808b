/*
 * Presenter for ticket review: init fetches the bookings repository and creates the task objects,
 * attachView stores the view, and loadTicket or resendTicket set a task's listener, ticket number
 * and e-mail before the repository runs it. Task callbacks return here and are forwarded to the
 * view, while error and loading callbacks do nothing.
 */
package app.presenter;

import base.BaseView2;
import app.action.ActionListener;
import repository.BookingsRepository;
import repository.Dispatchers;
import model.Ticket;
import app.bookings.EmptyTask;
import app.bookings.TicketDetailsTask;
import app.bookings.TicketSearchTask;

public class ReviewPresenter implements PresenterContract, TicketDetailsTask.TicketDetailsListener, TicketSearchTask.TicketSearchListener, ActionListener {

    private ReviewListView view;
    private BookingsRepository repository;

    private TicketDetailsTask detailsTask;
    private TicketSearchTask searchTask;
    private EmptyTask emptyTask;

    @Override
    public void init() {
        // init must run before loadTicket or resendTicket, and attachView before any callback,
        // since those use the fields set here.
        repository = Dispatchers.getRepository();
        detailsTask = new TicketDetailsTask();
        searchTask = new TicketSearchTask();
        emptyTask = new EmptyTask();
    }

    @Override
    public void attachView(BaseView2 baseView) {
        // The cast throws ClassCastException unless the view also implements ReviewListView.
        view = (ReviewListView)baseView;
    }

    @Override
    public void onTicketFound() {
        view.refresh();
    }

    @Override
    public void onError2(String message) {
    }

    @Override
    public void onLoading(String message) {
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onTicketDetails(Ticket ticket) {
        view.showDetail(ticket);
    }


    /** Fetches (and stores) the ticket bought; showDetail gets it. */
    public void loadTicket(String ticketNumber, String email) {
        detailsTask.setSearchParams(this, ticketNumber, email);
        // The same task object is reused for every call, so each call overwrites the previous
        // parameters.
        repository.execute(true, detailsTask);
    }

    /** Sends the ticket again to the buyer's e-mail; refresh follows. */
    public void resendTicket(String ticketNumber, String email) {
        searchTask.setSearchParams(this, ticketNumber, email);
        repository.execute(true, searchTask);
    }
}
