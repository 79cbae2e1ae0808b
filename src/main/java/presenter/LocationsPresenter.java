/*
 * On execute, loads all items from a BannerRepositoryImpl, then posts a task through mainThread
 * that maps them with TripMapper.toDtoList and hands the list to the view. ConversionException and
 * GeneralException from that call send the message to the inherited error helpers instead. setView
 * has to be called before execute, because the view is used without a null check.
 */
package presenter;

import java.util.ArrayList;

import app.data.repository.BannerRepositoryImpl;
import app.domain.gateway.ItemSource;
import app.dto.Journey;
import exception.ConversionException;
import exception.GeneralException;
import app.mapper.TripMapper;
import app.action.ActionListener;
import app.action.BaseAction;

public class LocationsPresenter extends BaseAction {

    private LocationsPresenter.LocationsView view;
    private ItemSource dataSource;

    public interface LocationsView extends ActionListener {
        void showLocations(ArrayList<Journey> locations);
    }

    public LocationsPresenter() {
        super();
        dataSource = new BannerRepositoryImpl();
    }

    @Override
    protected void execute() {
        try {
            final ArrayList items = dataSource.loadAll();
            // Only the mapping and the view update are posted; loadAll runs on whatever thread
            // calls execute.
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    view.showLocations(TripMapper.toDtoList(items));
                }
            });
        } catch (ConversionException ce) {
            showConversionError(view, ce.getMessage());
        } catch (GeneralException ge) {
            showGeneralError(view, ge.getMessage());
        }
    }

    public void setView(LocationsPresenter.LocationsView view) {
        this.view = view;
    }
}
