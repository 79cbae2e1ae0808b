/*
 * Builds the stop list in three steps, each started from the previous step's callback: favourites,
 * then recents, then all stops, each run on a worker through the shared runner. The sections list
 * collects them in that order and is handed to the view once the last one arrives. Example:
 * favourites [A], no recents and all stops [A, B, C] give the sections [[A], [], [A, B, C]].
 */
package stopselection;

import java.util.ArrayList;

import app.dispatch.FetchIdsAction;
import app.dispatch.FlushAction;
import app.dispatch.LoadIdsAction;
import app.dispatch.LoadItemsAction;
import app.dto.MapMarker;
import base.BaseView2;
import repository.BookingsRepository;
import repository.Dispatchers;

/**
 * Loads the favourite, recent and all stops one after another and hands them to the view as three
 * sections, in StopsAdapter.SectionType order. A chosen stop is kept as a recent.
 */
public class StopsPresenter implements StopsPresenterContract, LoadItemsAction.ItemsListener,
        LoadIdsAction.IdsListener, FetchIdsAction.FetchItemsListener {

    private StopsView view;
    private BookingsRepository runner;
    private LoadItemsAction favouritesAction;
    private LoadIdsAction recentsAction;
    private FetchIdsAction allStopsAction;
    private ArrayList<ArrayList<MapMarker>> sections;

    @Override
    public void init() {
        runner = Dispatchers.getInstance();
        favouritesAction = new LoadItemsAction();
        recentsAction = new LoadIdsAction();
        allStopsAction = new FetchIdsAction();
    }

    @Override
    public void attachView(BaseView2 view) {
        this.view = (StopsView) view;
    }

    @Override
    public void loadStops() {
        view.showProgress();
        // A fresh list is made for each load, so a reload never appends to the previous sections.
        sections = new ArrayList<>();
        favouritesAction.setListener(this);
        runner.execute(true, favouritesAction);
    }

    @Override
    public void onStopSelected(MapMarker stop) {
        // Saves the chosen stop as a recent in the background; the sections already shown are not
        // reloaded.
        FlushAction saveRecent = new FlushAction();
        saveRecent.setRequest(stop);
        runner.execute(true, saveRecent);
    }

    /** Favourites. */
    @Override
    public void onItemsLoaded(ArrayList<MapMarker> items) {
        // This method serves two callbacks. With no sections yet, the items are favourites and the
        // recents load starts; otherwise they are all stops and the list is shown.
        if (sections.isEmpty()) {
            sections.add(items);
            recentsAction.setListener(this);
            runner.execute(true, recentsAction);
        } else {
            showSections(items);
        }
    }

    /** Recents. */
    @Override
    public void onIdsLoaded(ArrayList<MapMarker> recents) {
        sections.add(recents);
        // configure passes this presenter as the listener, together with false, and the all-stops
        // result comes back through onItemsLoaded or onEmpty.
        allStopsAction.configure(this, false);
        runner.execute(true, allStopsAction);
    }

    @Override
    public void onEmpty() {
        // With no stops, an empty list is appended as the last section and the sections gathered
        // so far are shown.
        showSections(new ArrayList<MapMarker>());
    }

    private void showSections(ArrayList<MapMarker> allStops) {
        sections.add(allStops);
        view.hideProgress();
        view.showStops(sections);
    }

    @Override
    public void onConversionError(String message) {
        view.hideProgress();
        view.showError();
    }

    @Override
    public void onGeneralError(String message) {
        view.hideProgress();
        view.showError();
    }
}
