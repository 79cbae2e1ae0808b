package presenters;

import app.dto.MapMarker;
import base.BaseView;

/**
 * Presenter of the stop-details screen: loads a stop and keeps its favourite state.
 */
public interface StopDetailsPresenter extends BaseView {

    void loadStop(String stopId);

    void refreshStop(MapMarker marker);

    void addFavourite(MapMarker marker);

    void removeFavourite(MapMarker marker);
}
