/*
 * Fetches all map stops through a dispatcher and the user's position through a permission-aware
 * location action, and forwards each outcome to the stops map view. init must run before the load
 * methods and attachView before results arrive, since every field starts null. Stop results end
 * progress and either show the markers or one of three errors.
 */
package locations;

import java.util.ArrayList;

import app.dispatch.FetchIdsAction;
import app.dto.MapMarker;
import app.location.PermissionLocationPresenter;
import base.BaseView2;
import repository.BookingsRepository;
import repository.Dispatchers;

/**
 * Loads the stops (from the cache when it holds them) and the user's last known position for the
 * stops map.
 */
public class LocationsPresenter implements LocationsCallbacks, FetchIdsAction.FetchItemsListener,
        PermissionLocationPresenter.CoordinatesListener {

    private SearchStopsView view;
    private BookingsRepository runner;
    private FetchIdsAction stopsAction;
    private PermissionLocationPresenter locationAction;

    @Override
    public void init() {
        runner = Dispatchers.getInstance();
        stopsAction = new FetchIdsAction();
        locationAction = new PermissionLocationPresenter();
    }

    @Override
    public void attachView(BaseView2 view) {
        this.view = (SearchStopsView) view;
    }

    @Override
    public void loadStops() {
        view.showProgress();
        // The presenter registers itself as listener before the action is handed to the runner.
        stopsAction.configure(this, false);
        runner.execute(true, stopsAction);
    }

    @Override
    public void loadLocation() {
        // a last known position is read at once, so it is set before the stops arrive
        locationAction.setListener(this);
        runner.execute(false, locationAction);
    }

    @Override
    public void onItemsLoaded(ArrayList<MapMarker> items) {
        view.hideProgress();
        view.showStops(items);
    }

    @Override
    public void onEmpty() {
        view.hideProgress();
        view.showLoadError();
    }

    /**
     * The message is dropped in both error callbacks; only the error kind reaches the view.
     */
    @Override
    public void onConversionError(String message) {
        view.hideProgress();
        view.showConnectionError();
    }

    @Override
    public void onGeneralError(String message) {
        view.hideProgress();
        view.showDefaultError();
    }

    @Override
    public void onLocationsReceived(double[] latLong) {
        view.setUserLocation(latLong);
    }

    /**
     * A denied permission or a missing fix leaves the map without a user position and shows
     * nothing.
     */
    @Override
    public void onPermissionDenied() {
    }

    @Override
    public void onNoLocation() {
    }
}
