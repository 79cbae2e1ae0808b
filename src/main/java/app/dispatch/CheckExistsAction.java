/*
 * Checks on the dispatcher thread whether the repository holds the product mapped from a
 * MapMarker, and reports the boolean to an ExistsListener. setRequest converts the marker into a
 * ProductModel and setListener stores the callback. Both must be called before execute, since the
 * posted task reads the fields when it runs.
 */
package app.dispatch;

import app.data.repository.StopRepository;
import app.domain.gateway.Repository;
import app.dto.MapMarker;
import app.mapper.ProductMapper;

import model.ProductModel;

import app.action.ActionListener;
import app.action.BaseAction;

public class CheckExistsAction extends BaseAction {

    /**
     * Request object
     */
    private ProductModel input;

    /**
     * Repository object
     */
    private Repository store;

    /**
     * Exists listener
     */
    private ExistsListener listener;

    /**
     * Constructor
     */
    public CheckExistsAction() {
        store = new StopRepository();
    }

    @Override
    protected void execute() {
        taskExecutor.runOnDispatcherThread(new Runnable() {
            @Override
            public void run() {
                // The lookup itself runs inside the task, so it executes on the dispatcher thread
                // rather than on the caller's thread.
                listener.onResult(store.contains(input));
            }
        });
    }

    /**
     * Sets action listener
     * @param listener
     */
    public void setListener(ExistsListener listener){
        this.listener = listener;
    }

    /**
     * Sets request
     * @param request
     */
    public void setRequest(MapMarker request){
        this.input = ProductMapper.toModel(request);
    }

    /**
     * Callback interface
     */
    public interface ExistsListener extends ActionListener {
        /**
         * Check result callback
         * @param result
         */
        void onResult(boolean result);
    }
}
