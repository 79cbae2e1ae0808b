package stopselection;

import java.util.ArrayList;

import app.dto.MapMarker;
import base.BaseView2;

/**
 * The stop list as its presenter drives it: sections favourites, recents and all stops.
 */
public interface StopsView extends BaseView2 {

    void showStops(ArrayList<ArrayList<MapMarker>> stops);

    void showError();

    void showProgress();

    void hideProgress();
}
