/*
 * Deletes the product mapped from a MapMarker from the repository, but only while the repository
 * has pending items.
 */
package app.dispatch;

import app.data.repository.StopRepository;
import app.domain.gateway.Repository;
import app.dto.MapMarker;
import app.mapper.ProductMapper;

import model.ProductModel;

import app.action.ActionListener;
import app.action.BaseAction;

public class FlushIfNotEmptyAction extends BaseAction {

    /**
     * Request object
     */
    private ProductModel request;

    /**
     * Repository object
     */
    private Repository store;

    /**
     * Action listener
     */
    private FlushListener listener;

    /**
     * Constructor
     */
    public FlushIfNotEmptyAction() {
        store = new StopRepository();
    }

    @Override
    protected void execute() {
        // The pending list is fetched only to check its size. With zero pending items nothing is
        // deleted, even if the request matches a stored product.
        if(store.getPending().size()>0) {
            store.delete(request);
        }
    }

    /**
     * Sets action listener
     * @param listener
     */
    public void setListener(FlushListener listener){
        this.listener = listener;
    }

    /**
     * Sets request
     * @param request
     */
    public void setRequest(MapMarker request){
        // Converts the marker to a ProductModel at set time so execute can pass it straight to
        // delete.
        this.request = ProductMapper.toModel(request);
    }

    /**
     * Action listener interface
     */
    public interface FlushListener extends ActionListener{}
}
