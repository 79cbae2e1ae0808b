/*
 * Loads the repository's items on whatever thread runs execute, then posts them through mainThread
 * to the listener given by setListener.
 */
package app.bookings;

import java.util.List;

import app.data.repository.TicketRepository;

import app.domain.gateway.Session;

import model.Ticket;

import app.action.ActionListener;
import app.action.BaseAction;

public class ServiceListTask extends BaseAction {

    public interface ServiceListListener extends ActionListener {
        void onServicesLoaded(List<Ticket> array);
    }

    private ServiceListListener listener;
    private Session repository = new TicketRepository();

    /**
     * Leaves the listener null, so setListener has to be called before the posted runnable runs,
     * or the callback throws NullPointerException.
     */
    public ServiceListTask() {

    }

    @Override
    protected void execute() {
        List services;
        services = this.repository.getItems();
        this.mainThread.post(new Runnable() {
            @Override
            public void run() {
                listener.onServicesLoaded(services);
            }
        });
    }

    public void setListener(ServiceListListener listener) {
        this.listener = listener;
    }
}
