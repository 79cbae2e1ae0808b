/*
 * Calls LocationsActivity makes on its presenter: load the sectioned lists for a mode and the
 * from/to locations, reload the recent lists, and record a chosen location.
 */
package com.syvino.nationalexpress.presentation.booking.locations;

import base.BaseView;
import app.dto.Passenger;

import java.util.ArrayList;

public interface LocationsPresenter extends BaseView {

    void showRecentLocations(ArrayList<Passenger> favourites);

    void loadLocations(boolean[] sectionFlags, boolean showLoading, LocationsActivity.LocationMode locationMode, Passenger fromLocation, Passenger toLocation);

    void saveRecentLocation(Passenger passenger);

}
