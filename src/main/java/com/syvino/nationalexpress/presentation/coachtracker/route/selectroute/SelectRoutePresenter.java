/*
 * Loads routes between two stops and reports the outcome to a SelectRouteView. init creates the
 * repository handle and a FilteredLoader, attachView stores the view, and loadRoutes shows
 * progress, configures the loader with this presenter as its callback and hands it to the
 * repository. Every callback hides progress before showing routes, no routes or an error, so a
 * view must be attached before loading.
 */
package com.syvino.nationalexpress.presentation.coachtracker.route.selectroute;

import data.FilteredLoader;

import base.BaseView;
import base.BaseView2;

import java.util.List;

import model.Route;

import repository.BookingsRepository;
import repository.Dispatchers;

public class SelectRoutePresenter implements BaseView, FilteredLoader.FilterCallback {


    interface SelectRouteView extends BaseView2 {
        void showRoutesError();

        void hideProgress();

        void showRoutes(List<Route> routes);

        void showNoRoutes();

        void showProgress();
    }

    private SelectRouteView view;
    private BookingsRepository routeService;
    private FilteredLoader routeRequest;

    @Override
    public void onEmpty() {
        view.hideProgress();
        view.showNoRoutes();
    }

    @Override
    public void onItemsLoaded(List<Route> items) {
        view.hideProgress();
        view.showRoutes(items);
    }

    @Override
    public void onError(String message) {
        view.hideProgress();
        view.showRoutesError();
    }

    /**
     * Like onEmpty it ends in showNoRoutes; the message is not passed on.
     */
    @Override
    public void onNoRoutes(String message) {
        view.hideProgress();
        view.showNoRoutes();
    }

    @Override
    public void init() {
        routeService = Dispatchers.getInstance();
        routeRequest = new FilteredLoader();
    }

    @Override
    public void attachView(BaseView2 v) {
        // Throws ClassCastException if v does not implement SelectRouteView.
        this.view = (SelectRouteView) v;
    }

    /**
     * The stop names go to the loader unchanged, null included.
     */
    public void loadRoutes(String from, String to) {
        view.showProgress();
        routeRequest.configure(this, from, to);
        routeService.execute(true, routeRequest);

    }
}
