/*
 * Saves the product mapped from a MapMarker to the repository when executed, with no callback.
 */
package app.dispatch;

import app.data.repository.StopRepository;
import app.domain.gateway.Repository;
import app.dto.MapMarker;
import app.mapper.ProductMapper;

import model.ProductModel;

import app.action.BaseAction;

public class FlushAction extends BaseAction {

    /**
     * Request object
     */
    private ProductModel request;

    /**
     * Repository object
     */
    private Repository store;

    /**
     * Constructor
     */
    public FlushAction() {
        store = new StopRepository();
    }

    @Override
    protected void execute() {
        // save runs on whatever thread calls execute. setRequest must come first, or a null
        // request is passed.
        store.save(request);
    }

    /**
     * Sets request
     * @param request
     */
    public void setRequest(MapMarker request){
        this.request = ProductMapper.toModel(request);
    }
}
