package locations;

import java.util.List;

import app.dto.MapMarker;
import base.BaseView2;

/**
 * The stops map as its presenter drives it.
 */
public interface SearchStopsView extends BaseView2 {

    void setUserLocation(double[] coordinates);

    void showStops(List<MapMarker> stops);

    void showDefaultError();

    void showConnectionError();

    void showLoadError();

    void showProgress();

    void hideProgress();
}
