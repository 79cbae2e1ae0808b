/*
 * Loads routes for a departure and arrival name and turns the result into view calls. loadRoutes
 * shows progress, configures the shared loader with this object as its callback and passes it to
 * the repository. Each callback then hides progress and either shows the routes or one of three
 * errors. init and attachView must run before loadRoutes, since it uses the repository, loader and
 * view they set.
 */
package com.syvino.nationalexpress.presentation.coachtracker.route.selectstop;

import data.FilteredLoader;

import java.util.List;

import model.Route;

import base.BaseView;
import base.BaseView2;

import repository.BookingsRepository;
import repository.Dispatchers;

public class SelectStopPresenter implements BaseView, FilteredLoader.FilterCallback {
    private BookingsRepository dataManager;
    private FilteredLoader routesInteractor;
    private SelectStopView view;

    @Override
    public void init() {
        dataManager = Dispatchers.getInstance();
        routesInteractor = new FilteredLoader();
    }

    @Override
    public void attachView(BaseView2 view) {
        // The cast throws ClassCastException for any view that does not implement SelectStopView.
        this.view = (SelectStopView) view;
    }

    void loadRoutes(String departureName, String arrivalName) {
        view.showProgress();
        routesInteractor.configure(this, departureName, arrivalName);
        dataManager.dispatch(true, routesInteractor);
    }

    @Override
    public void onItemsLoaded(List<Route> result) {
        view.hideProgress();
        view.showStops(result);
    }

    @Override
    public void onEmpty() {
        view.hideProgress();
        view.showRoutesError();
    }

    @Override
    public void onError(String errorMessage) {
        view.hideProgress();
        view.showDefaultError();
    }

    @Override
    public void onConnectionError(String errorMessage) {
        view.hideProgress();
        view.showConnectionError();
    }

    interface SelectStopView extends BaseView2 {
        void showDefaultError();
        void hideProgress();
        void showStops(List<Route> stops);
        void showConnectionError();
        void showProgress();
        void showRoutesError();
    }
}
