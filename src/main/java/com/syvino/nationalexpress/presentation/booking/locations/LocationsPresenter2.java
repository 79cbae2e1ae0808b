/*
 * Builds the location groups for a booking picker by running load tasks one after another and
 * appending one filtered group per callback. loadLocations stores the request, resets the groups
 * and dispatches the location request. Each location callback dispatches the nearest task, and
 * each later callback adds its group and dispatches the next task. The last group either shows the
 * groups with showLocations or, when awaitingResults is set, refreshes them with updateLocations.
 * Every callback reads the mode, filters, fromLocation and toLocation that loadLocations stored,
 * so init and attachView must come first.
 */
package com.syvino.nationalexpress.presentation.booking.locations;

import repository.BookingsRepository;
import repository.Dispatchers;
import app.dto.Passenger;
import app.journey.DeleteJourneyTask;
import app.journey.LoadAllJourneysTask;
import app.journey.LoadFavouritesTask;
import app.journey.LoadJourneysTask;
import app.journey.NearestJourneysTask;
import app.journey.SaveJourneyTask;
import app.journey.SaveJourneysTask;
import app.location.PermissionLocationPresenter;
import base.BaseView2;
import locations.LocationsView;

import com.syvino.nationalexpress.presentation.common.ViewAttacher;

import java.util.ArrayList;

/**
 * Builds the location groups through a chain of loads: location request, nearest, favourites,
 * recents, then all stops. Each callback appends one group and dispatches the next step, so a
 * group's index in the list depends on this order.
 */
public class LocationsPresenter2 extends ViewAttacher implements LocationsPresenter, LoadFavouritesTask.FavouritesListener, LoadJourneysTask.JourneysListener,
        NearestJourneysTask.NearestJourneysListener,
        LoadAllJourneysTask.AllJourneysListener,
        PermissionLocationPresenter.CoordinatesListener {

    /**
     * Passed to excludeLocation as maxItems; MAX_RESULTS is picked only for the group from
     * favouritesTask when awaitingResults is set.
     */
    private static final int MAX_RECENT_RESULTS = 3;
    private static final int MAX_RESULTS = 10;

    /**
     * Order in the chain by type: nearestTask, then favouritesTask (a LoadJourneysTask), then
     * recentsTask (a LoadAllJourneysTask), then allStopsTask (a LoadFavouritesTask).
     */
    private LoadFavouritesTask allStopsTask;
    private LoadJourneysTask favouritesTask;
    private LoadAllJourneysTask recentsTask;
    private SaveJourneysTask saveFavouritesTask;
    private DeleteJourneyTask removeFavouriteTask;
    private NearestJourneysTask nearestTask;
    private SaveJourneyTask saveRecentTask;
    private LocationsActivity.LocationMode mode;

    private BookingsRepository dispatcher;

    /**
     * Index 0 holds the nearest group, then one group each from favouritesTask, recentsTask and
     * allStopsTask; each load replaces the list rather than clearing it.
     */
    private ArrayList<ArrayList<Passenger>> resultGroups = new ArrayList<>();
    /**
     * Last list given to onFavouritesLoaded; loadLocations does not reset it, so it can serve as
     * the final group when awaitingResults is set.
     */
    private ArrayList<Passenger> currentList = new ArrayList<>();

    private LocationsView locationsView;

    private Passenger fromLocation;
    private Passenger toLocation;

    private PermissionLocationPresenter locationsRequest;

    //when set, the matching callback skips loading the next section once
    private boolean skipRecentEvent = false;
    private boolean skipNearbyEvent = false;
    private boolean skipFavoritesEvent = false;

    /**
     * Only indexes 0, 1 and 2 are read, one for each of the first three groups, so the array needs
     * at least three entries.
     */
    private boolean[] filters;

    /**
     * loadLocations resets this to false; when true, the chain stops after recentsTask's group and
     * the view gets updateLocations instead of showLocations.
     */
    private boolean awaitingResults = false;

    /**
     * Must run before loadLocations, which uses the dispatcher and tasks made here; the save and
     * delete tasks get no listener, so they report nothing back to this presenter.
     */
    @Override
    public void init() {

        dispatcher = Dispatchers.getInstance();

        allStopsTask = new LoadFavouritesTask();
        allStopsTask.setListener(this);

        favouritesTask = new LoadJourneysTask();
        favouritesTask.setListener(this);

        nearestTask = new NearestJourneysTask();
        nearestTask.setListener(this);

        recentsTask = new LoadAllJourneysTask();
        recentsTask.setListener(this);

        saveFavouritesTask = new SaveJourneysTask();

        removeFavouriteTask = new DeleteJourneyTask();

        saveRecentTask = new SaveJourneyTask();

        locationsRequest = new PermissionLocationPresenter();
        locationsRequest.setListener(this);
    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void attachView(BaseView2 view) {
        // Throws ClassCastException for any view that is not a LocationsView; every callback
        // writes to this view, so attach it before loading.
        locationsView = (LocationsView) view;
    }

    @Override
    public void loadLocations(boolean[] filters, boolean showLoading, LocationsActivity.LocationMode mode, Passenger fromLocation, Passenger toLocation) {
        this.fromLocation = fromLocation;
        this.toLocation = toLocation;

        if(showLoading) {
            locationsView.showLoading();
        }

        this.mode = mode;

        // Other modes, such as the edit modes, leave both task flags as the previous FROM or TO
        // load set them, or at the tasks' initial values.
        if(mode == LocationsActivity.LocationMode.FROM) {

            allStopsTask.setFavouritesOnly(true);
            nearestTask.setNearestOnly(true);

        } else if (mode == LocationsActivity.LocationMode.TO){

            allStopsTask.setFavouritesOnly(false);
            nearestTask.setNearestOnly(false);
        }

        // A new list, so groups from an earlier load are not appended to and a list already handed
        // to the view is not changed.
        resultGroups = new ArrayList<>();

        this.filters = filters;

        awaitingResults = false;

        // Starts the chain; each of the three location callbacks below dispatches nearestTask, so
        // the nearest group comes first.
        dispatcher.dispatch(true, locationsRequest);
    }

    @Override
    public void onLocationsReceived(double[] latlong) {
        nearestTask.setOrigin(latlong);
        dispatcher.dispatch(true, nearestTask);
    }

    @Override
    public void onPermissionDenied() {
        // Clears the origin left by an earlier load before dispatching.
        nearestTask.setOrigin(null);
        dispatcher.dispatch(true, nearestTask);
    }

    @Override
    public void onNoLocation() {
        // Unlike onPermissionDenied, the origin is not cleared, so coordinates from an earlier
        // load stay on nearestTask.
        dispatcher.dispatch(true, nearestTask);
    }

    @Override
    public void onNoOrigin() {
        // An empty group still takes index 0, so the later groups keep their positions when there
        // is no origin.
        resultGroups.add(excludeLocation(new ArrayList<Passenger>(), filters[0], MAX_RECENT_RESULTS, fromLocation));

        if(!skipRecentEvent) {
            dispatcher.dispatch(true, favouritesTask);
        } else {
            skipRecentEvent = false;
        }
    }

    @Override
    public void onNearestJourneys(ArrayList<Passenger> locations) {
        // Drops items whose title exactly equals fromLocation's; this check is case-sensitive,
        // unlike the title checks in the filters below.
        resultGroups.add(excludeLocation(locations, filters[0], MAX_RECENT_RESULTS, fromLocation));

        if(!skipRecentEvent) {
            dispatcher.dispatch(true, favouritesTask);
        } else {
            skipRecentEvent = false;
        }
    }

    @Override
    public void onSearchError(String message) {
        // Nothing is dispatched here, so the chain stops and no groups are shown for this load.
        locationsView.hideLoading();
        locationsView.showConnectionError();
    }

    @Override
    public void onMessage(String error) {
        // Stops the chain the same way as onSearchError, but passes the message to the view.
        locationsView.hideLoading();
        locationsView.showError(error);
    }

    @Override
    public void onJourneysLoaded(ArrayList<Passenger> journeys) {

        // Both branches run excludeLocation then filterAcceptable; only the maxItems argument
        // depends on awaitingResults.
        if(awaitingResults) {

            resultGroups.add(filterAcceptable(excludeLocation(journeys, filters[1], MAX_RESULTS, fromLocation)));

        } else {

            resultGroups.add(filterAcceptable(excludeLocation(journeys, filters[1], MAX_RECENT_RESULTS, fromLocation)));
        }

        if(!skipNearbyEvent) {
            dispatcher.dispatch(true, recentsTask);
        } else {
            skipNearbyEvent = false;
        }
    }

    @Override
    public void onAllJourneysLoaded(ArrayList<Passenger> journeys) {

        // This group goes through filterSelectable, which also compares titles with toLocation,
        // rather than filterAcceptable.
        resultGroups.add(filterSelectable(excludeLocation(journeys, filters[2], MAX_RECENT_RESULTS, fromLocation)));

        if(!awaitingResults) {

            if(!skipFavoritesEvent) {
                dispatcher.dispatch(true, allStopsTask);
            } else {
                skipFavoritesEvent = false;
            }

        } else {

            // Reuses the last allStopsTask list instead of dispatching it again; if none has
            // arrived yet, currentList is the initial empty list, so the last group is empty.
            onFavouritesLoaded(currentList);
        }
    }

    @Override
    public void showRecentLocations(ArrayList<Passenger> journeys) {

        // Only saves the list; nothing is reloaded or shown here.
        saveFavouritesTask.setJourneys(journeys);
        dispatcher.dispatch(true, saveFavouritesTask);
    }

    @Override
    public void onFavouritesLoaded(ArrayList<Passenger> journeys) {

        currentList = journeys;

        // The last group; it is filtered but, unlike the other three, not passed through
        // excludeLocation.
        resultGroups.add(filterAcceptable(journeys));

        // A full chain with awaitingResults false hides loading and shows everything; the update
        // branch leaves the loading state alone.
        if(!awaitingResults) {

            locationsView.hideLoading();
            locationsView.showLocations(resultGroups);


        } else {

            locationsView.updateLocations(resultGroups);
        }
    }

    @Override
    public void saveRecentLocation(Passenger item) {

        saveRecentTask.setJourney(item);
        dispatcher.dispatch(true, saveRecentTask);
    }


    /**
     * Returns a new list without items whose title equals exclude's with String.equals, so case
     * counts: excluding Leeds from [Leeds, York, leeds] gives [York, leeds]. With exclude null the
     * same list object comes back, not a copy.
     */
    private ArrayList<Passenger> excludeLocation(ArrayList<Passenger> journeys, boolean hasSearchQuery, int maxItems, Passenger exclude) {

        if(exclude != null) {

            ArrayList<Passenger> recs = new ArrayList<>();

            for (Passenger item : journeys) {

                if (!exclude.getTitle().equals(item.getTitle())) {

                    recs.add(item);
                }
            }

            return recs;

        } else {

            return journeys;
        }
    }

    /**
     * Keeps item order and always returns a new list, empty when no item passes isSelectable.
     */
    private ArrayList<Passenger> filterSelectable(ArrayList<Passenger> journeys) {

        ArrayList<Passenger> selectable = new ArrayList<>();

        for(Passenger item: journeys) {

            if(isSelectable(item)) {
                selectable.add(item);
            }
        }

        return selectable;
    }

    /**
     * FROM mode rejects age 1 items and titles matching fromLocation, or toLocation when it is
     * set, ignoring case. Example with fromLocation Leeds and no toLocation: LEEDS is rejected,
     * York with age 2 passes, York with age 1 is rejected. With only toLocation set, FROM mode
     * rejects every item.
     */
    private boolean isSelectable(Passenger item) {

        if(mode == LocationsActivity.LocationMode.FROM) {

            if(fromLocation != null && toLocation == null) {

                if((item.getAge() != 1) && fromLocation != null && !fromLocation.getTitle().equalsIgnoreCase(item.getTitle())) {
                    return true;
                }

            } else if(fromLocation != null && toLocation != null) {

                if((item.getAge() != 1) && fromLocation != null && !fromLocation.getTitle().equalsIgnoreCase(item.getTitle()) && (toLocation != null && !toLocation.getTitle().equalsIgnoreCase(item.getTitle()))) {
                    return true;
                }

            } else if((fromLocation == null) && (toLocation == null)) {

                // With neither location chosen, FROM mode accepts every item, including those of
                // age 1.
                return true;

            }

        } else if(mode == LocationsActivity.LocationMode.EDIT || mode == LocationsActivity.LocationMode.EDIT_SEARCH) {

            return true;
        } else {

            // TO mode and a null mode land here; without a fromLocation no item is selectable,
            // whether or not toLocation is set.
            if(fromLocation != null && toLocation != null) {

                if((fromLocation != null && !fromLocation.getTitle().equalsIgnoreCase(item.getTitle())) && (toLocation != null && !toLocation.getTitle().equalsIgnoreCase(item.getTitle()))) {
                    return true;
                }

            } else if(fromLocation != null && toLocation == null) {

                if((fromLocation != null && !fromLocation.getTitle().equalsIgnoreCase(item.getTitle()))) {
                    return true;
                }
            }
        }

        return false;
    }

    private ArrayList<Passenger> filterAcceptable(ArrayList<Passenger> recentsFiltered) {

        ArrayList<Passenger> acceptable = new ArrayList<>();


        for(Passenger item: recentsFiltered) {

            if(acceptsForFilter(item)) {
                acceptable.add(item);
            }
        }

        return acceptable;
    }

    /**
     * Never compares with toLocation, and any mode other than the four named here, including null,
     * rejects every item. Example in TO mode with fromLocation Leeds: leeds is rejected, York
     * passes; in FROM mode only the age test decides.
     */
    private boolean acceptsForFilter(Passenger item) {

        //Edit modes accept everything
        if(mode == LocationsActivity.LocationMode.EDIT || mode == LocationsActivity.LocationMode.EDIT_SEARCH) {

            return true;

        } else if(mode == LocationsActivity.LocationMode.FROM) {

            if((item.getAge() != 1)) {

                return true;
            }

        } else if(mode == LocationsActivity.LocationMode.TO) {

            //To mode rejects the location already chosen as origin
            if(fromLocation == null || !fromLocation.getTitle().equalsIgnoreCase(item.getTitle())) {

                return true;
            }
        }

        return false;
    }
}
