/*
 * Adds the product mapped from a MapMarker to the repository's pending set, capped at ten pending
 * items. When the cap is already met, nothing is added and the BatchListener's onLimitReached is
 * posted to the main thread.
 */
package app.dispatch;

import app.data.repository.StopRepository;
import app.domain.gateway.Repository;
import app.dto.MapMarker;
import app.mapper.ProductMapper;

import model.ProductModel;

import app.action.ActionListener;
import app.action.BaseAction;

public class SendBatchAction extends BaseAction {

    /**
     * Request object
     */
    private ProductModel request;

    /**
     * Repository object
     */
    private Repository store;

    /**
     * Batch size
     */
    private int maxBatchSize;

    /**
     * Action listener
     */
    private BatchListener listener;

    /**
     * Constructor
     */
    public SendBatchAction() {
        // Fixed cap of 10 pending items per batch.
        maxBatchSize = 10;
        store = new StopRepository();
    }

    @Override
    protected void execute() {
        // The check is a strict less-than: with 9 pending the request is added as the tenth, and
        // with 10 or more it is refused.
        if(store.getPending().size()<maxBatchSize) {
            store.add(request);
        }else{
            // This callback goes through mainThread, not the dispatcher thread used by the other
            // actions.
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLimitReached();
                }
            });
        }
    }

    /**
     * Sets action listener
     * @param listener
     */
    public void setListener(BatchListener listener){
        this.listener = listener;
    }

    /**
     * Sets request
     * @param request
     */
    public void setRequest(MapMarker request){
        this.request = ProductMapper.toModel(request);
    }

    /**
     * Action listener interface
     */
    public interface BatchListener extends ActionListener{
        /**
         * Called when limit is reached
         */
        void onLimitReached();
    }
}
