/*
 * Drives a two-step load for a review screen: setting the tracking id runs the location task, and
 * its result starts the search task for that location and id. Failures along the way make the
 * attached view show its empty state, and search errors are also shown as an error. init must run
 * before setTrackingId, since it creates the repository and the tasks that loadData uses.
 * attachView must run before any callback reaches the view.
 */
package app.booking;

import model.ClientInfo;
import model.PurchaseAck;

import app.presenter.ReviewView;
import base.BaseView2;

import repository.BookingsRepository;
import repository.Dispatchers;

import app.bookings.EmptyTask;
import app.bookings.TicketDetailsTask;
import app.bookings.TicketSearchTask;

import app.search.ResultsModel;
import app.search.SearchRequestModel;

import app.location.LocationPresenter;

public class BookingPresenter implements BookingContract,
        SearchRequestModel.Listener, ResultsModel.Listener, LocationPresenter.LocationListener {

    private ReviewView view;

    private ResultsModel resultsModel;
    private SearchRequestModel searchModel;
    private LocationPresenter filterModel;

    private EmptyTask passengerModel;
    private TicketSearchTask cityModel;
    private TicketDetailsTask dateModel;

    private String trackingId;

    private BookingsRepository repository;

    @Override
    public void onLocationReceived(ClientInfo country) {
        // The search is set up with this presenter as its listener, so its outcomes come back
        // through the callbacks below.
        searchModel.setUp(this, country, trackingId);
        repository.execute(true, searchModel);
    }

    @Override
    public void onLocationUnavailable() {
        view.showEmpty();
    }

    @Override
    public void onSearchError(PurchaseAck error) {
        view.showEmpty();
        view.showError(error);
    }

    /**
     * Registers this presenter before executing the task, so the location result cannot arrive
     * while no listener is set.
     */
    private void loadData() {
        filterModel.setListener(this);
        repository.execute(true, filterModel);
    }

    @Override
    public void init() {
        repository = Dispatchers.getRepository();
        dateModel = new TicketDetailsTask();
        cityModel = new TicketSearchTask();
        passengerModel = new EmptyTask();
        searchModel = new SearchRequestModel();
        resultsModel = new ResultsModel();
        filterModel = new LocationPresenter();
    }

    @Override
    public void setTrackingId(String reviewId) {
        trackingId = reviewId;
        loadData();
    }

    @Override
    public void attachView(BaseView2 baseView) {
        view = (ReviewView) baseView;
    }

    @Override
    public void onMockResult(boolean success) {
        if (!success) {
            view.showEmpty();
        }
    }

    @Override
    public void onValidationError(String s) {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onNotice(String message) {
    }
}
