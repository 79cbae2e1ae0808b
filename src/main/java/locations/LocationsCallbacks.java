package locations;

import base.BaseView;

/**
 * Presenter of the stops map: loads all stops and the user's position.
 */
public interface LocationsCallbacks extends BaseView {

    void loadStops();

    void loadLocation();
}
