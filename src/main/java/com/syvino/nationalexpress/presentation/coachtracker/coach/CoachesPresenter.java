/*
 * Loads the route list through the repository and passes the outcome to a CoachesView. Calls must
 * come in the order init, attachView, loadCoaches. loadCoaches shows the progress indicator and
 * runs the loader with this presenter as its callback. Each callback hides progress before showing
 * routes, an empty state or an error.
 */
package com.syvino.nationalexpress.presentation.coachtracker.coach;

import data.FilteredLoader;

import base.BaseView;
import base.BaseView2;

import java.util.List;

import model.Route;

import repository.BookingsRepository;
import repository.Dispatchers;

public class CoachesPresenter implements BaseView, FilteredLoader.FilterCallback {

    private BookingsRepository dataManager;

    private FilteredLoader coachesRequest;

    private CoachesView view;


    interface CoachesView extends BaseView2 {

        void hideProgress();

        void showCoaches(List<Route> coaches);

        void showEmpty();

        void showError();

        void showProgress();

    }

    @Override
    public void onItemsLoaded(List<Route> coaches) {
        view.hideProgress();
        view.showCoaches(coaches);
    }

    @Override
    public void onEmptyResult(String errMsg) {
        view.hideProgress();
        view.showEmpty();
    }

    @Override
    public void onError(String errMsg) {
        view.hideProgress();
        view.showError();
    }

    @Override
    public void onEmpty() {
        view.hideProgress();
        view.showEmpty();
    }


    @Override
    public void init() {
        dataManager = Dispatchers.getRepository();
        coachesRequest = new FilteredLoader();

    }

    @Override
    public void attachView(BaseView2 view) {
        this.view = (CoachesView) view;
    }


    public void loadCoaches() {
        view.showProgress();

        // Registers this presenter as the loader's callback with two empty filter values, so it
        // has to happen before execute.
        coachesRequest.configure(this, "", "");
        dataManager.execute(true, coachesRequest);
    }


}
