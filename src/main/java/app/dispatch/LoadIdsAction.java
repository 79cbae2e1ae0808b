/*
 * Reads every stored product from the repository and hands them, mapped back to MapMarker objects,
 * to an IdsListener on the dispatcher thread.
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

public class LoadIdsAction extends BaseAction {

    /**
     * Repository object
     */
    private Repository store;

    /**
     * Ids listener
     */
    private IdsListener listener;

    /**
     * Constructor
     */
    public LoadIdsAction() {
        store = new StopRepository();
    }

    @Override
    protected void execute() {
        // getAll runs on the thread calling execute, and the result is held in a final local for
        // the posted task.
        final List<ProductModel> requests = store.getAll();

        taskExecutor.runOnDispatcherThread(new Runnable() {
            @Override
            public void run() {
                // Mapping to DTOs happens inside the task, so it runs on the dispatcher thread.
                // setListener must be called before the task runs.
                listener.onIdsLoaded(ProductMapper.toDtoList(requests));
            }
        });
    }

    /**
     * Sets action listener
     * @param listener
     */
    public void setListener(IdsListener listener){
        this.listener = listener;
    }

    /**
     * Loaded ids callback
     */
    public interface IdsListener extends ActionListener{
        /**
         * Called when ids are loaded
         * @param ids
         */
        void onIdsLoaded(ArrayList<MapMarker> ids);
    }
}
