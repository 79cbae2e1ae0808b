/*
 * Reads the client info in the background and reports it, or its absence, to a listener.
 */
package app.location;

import app.domain.gateway.Holder;

import app.data.repository.ClientInfoSource;

import model.ClientInfo;

import app.action.ActionListener;
import app.action.BaseAction;

public class LocationPresenter extends BaseAction {

    private LocationListener listener;

    /**
     * Set at construction, so every instance reads from a new ClientInfoSource.
     */
    private Holder locationSource = new ClientInfoSource();

    @Override
    protected void execute() {
        // The listener is called from inside the task given to executor, so setListener must come
        // before execute.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ClientInfo info = locationSource.get();
                if (info != null) {
                    listener.onLocationReceived(info);
                } else {
                    listener.onLocationUnavailable();
                }
            }
        });
    }

    public void setListener(LocationListener listener) {
        this.listener = listener;
    }

    public interface LocationListener extends ActionListener {
        void onLocationReceived(ClientInfo info);

        void onLocationUnavailable();

    }
}
