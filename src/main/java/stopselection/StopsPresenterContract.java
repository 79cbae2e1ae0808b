package stopselection;

import app.dto.MapMarker;
import base.BaseView;

/**
 * Presenter of the stop list.
 */
public interface StopsPresenterContract extends BaseView {

    void loadStops();

    void onStopSelected(MapMarker stop);
}
