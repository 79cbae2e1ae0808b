/*
 * Loads products from the repository, optionally forcing a reload, and reports the outcome to a
 * FetchItemsListener. The mapped list or an empty signal goes out on the dispatcher thread, while
 * conversion and general failures go through BaseAction's notify helpers. configure must be called
 * before execute because both the reload flag and the listener are read there.
 */
package app.dispatch;

import app.data.repository.StopRepository;
import app.domain.gateway.Repository;
import app.dto.MapMarker;
import app.mapper.ProductMapper;

import java.util.ArrayList;
import java.util.List;

import model.ProductModel;

import exception.ConversionException;
import exception.GeneralException;
import exception.EmptyResultException;

import app.action.ActionListener;
import app.action.BaseAction;

public class FetchIdsAction extends BaseAction {

    /**
     * Store object
     */
    private Repository store;

    /**
     * Items listener
     */
    private FetchItemsListener listener;

    /**
     * forceReload
     */
    private boolean forceReload;

    /**
     * Constructor
     */
    public FetchIdsAction() {
        store = new StopRepository();
    }


    @Override
    protected void execute() {

        try {
            // The load runs on the thread that calls execute and only the callbacks are posted.
            // The list is captured in a final local so the task can use it.
            final List<ProductModel> products = store.load(forceReload);

            taskExecutor.runOnDispatcherThread(new Runnable() {
                @Override
                public void run() {
                    listener.onItemsLoaded(ProductMapper.toDtoList(products));
                }
            });

        } catch (EmptyResultException e) {

            // An EmptyResultException becomes onEmpty instead of an error callback.
            taskExecutor.runOnDispatcherThread(new Runnable() {
                @Override
                public void run() {
                    listener.onEmpty();
                }
            });

        } catch (ConversionException e) {
            notifyConversionError(listener, e.getMessage());

        } catch (GeneralException e) {
            notifyGeneralError(listener, e.getMessage());

        }
    }

    /**
     * Sets action listener and forceReload
     * @param listener
     */
    public void configure(FetchItemsListener listener, boolean forceReload){
        this.forceReload = forceReload;
        this.listener = listener;
    }

    /**
     * Loaded products callback
     */
    public interface FetchItemsListener extends ActionListener{
        /**
         * Called when products are loaded
         * @param items
         */
        void onItemsLoaded(ArrayList<MapMarker> items);

        void onEmpty();
    }
}
