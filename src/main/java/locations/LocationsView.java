package locations;

import java.util.ArrayList;

import app.dto.Passenger;
import base.BaseView2;

/**
 * The stop picker as its presenter drives it: one list of stops per section.
 */
public interface LocationsView extends BaseView2 {

    void showLoading();

    void hideLoading();

    void showLocations(ArrayList<ArrayList<Passenger>> sections);

    void updateLocations(ArrayList<ArrayList<Passenger>> sections);

    void showConnectionError();

    void showError(String error);
}
