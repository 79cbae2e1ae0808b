/*
 * Reads the repository's pending products and delivers them as MapMarker objects to an
 * ItemsListener on the dispatcher thread.
 */
package app.dispatch;

import app.data.repository.StopRepository;
import app.domain.gateway.Repository;
import app.dto.MapMarker;
import app.mapper.ProductMapper;

import java.util.ArrayList;
import java.util.List;

import model.ProductModel;

import app.action.ActionListener;
import app.action.BaseAction;

public class LoadItemsAction extends BaseAction {

    /**
     * Store object
     */
    private Repository store;

    /**
     * Items listener
     */
    private ItemsListener listener;

    /**
     * Constructor
     */
    public LoadItemsAction() {
        store = new StopRepository();
    }

    @Override
    protected void execute() {
        // Unlike LoadIdsAction, this uses getPending rather than getAll, so only pending entries
        // are returned.
        final List<ProductModel> products = store.getPending();

        taskExecutor.runOnDispatcherThread(new Runnable() {
            @Override
            public void run() {
                // toDtoList runs inside the posted task. The listener field is read when the task
                // runs, so set it beforehand.
                listener.onItemsLoaded(ProductMapper.toDtoList(products));
            }
        });
    }

    /**
     * Sets action listeners
     * @param listener
     */
    public void setListener(ItemsListener listener){
        this.listener = listener;
    }

    /**
     * Loaded products callback
     */
    public interface ItemsListener extends ActionListener{
        /**
         * Called when products are loaded
         * @param ids
         */
        void onItemsLoaded(ArrayList<MapMarker> ids);
    }
}
