/*
 * Looks up one stop's details by name and reports the result to an ItemListener. The repository
 * call runs on the thread that calls execute, then onItemLoaded or onNotFound is posted to the
 * dispatcher thread. Conversion and general failures go to BaseAction's error helpers. configure
 * sets the listener and key and must precede execute.
 */
package app.dispatch;

import app.data.repository.StopRepository;
import app.domain.gateway.Repository;

import model.StopDetails;

import exception.ConversionException;
import exception.GeneralException;
import exception.ItemNotFoundException;

import app.action.ActionListener;
import app.action.BaseAction;

public class FetchItemAction extends BaseAction {

    /**
     * Store object
     */
    private Repository store;

    /**
     * Item listener
     */
    private ItemListener listener;

    /**
     * Request key
     */
    private String key;

    /**
     * Constructor
     */
    public FetchItemAction() {
        store = new StopRepository();
    }

    @Override
    protected void execute() {

        try {

            // When findByName throws ItemNotFoundException, the listener gets onNotFound instead
            // of an error callback.
            final StopDetails detail = store.findByName(key);
            taskExecutor.runOnDispatcherThread(new Runnable() {
                @Override
                public void run() {
                    listener.onItemLoaded(detail);
                }
            });

        } catch (ItemNotFoundException e) {

            taskExecutor.runOnDispatcherThread(new Runnable() {
                @Override
                public void run() {
                    listener.onNotFound();
                }
            });

        } catch (ConversionException e) {
            notifyConversionError(listener, e.getMessage());

        } catch (GeneralException e) {
            notifyGeneralError(listener, e.getMessage());

        }
    }

    public void configure(ItemListener listener, String key){
        this.listener = listener;
        this.key = key;
    }

    public interface ItemListener extends ActionListener{
        void onNotFound();
        void onItemLoaded(StopDetails result);
    }
}
