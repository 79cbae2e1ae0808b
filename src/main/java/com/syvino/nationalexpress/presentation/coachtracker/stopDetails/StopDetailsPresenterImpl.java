/*
 * Mediates between the stop screen and four actions: loading a stop by id, refreshing it, adding
 * it as a favourite and removing it. Each public call stores its request and this presenter as
 * listener on one reused action instance and hands it to the shared runner from
 * Dispatchers.getInstance(). The listener callbacks then forward results and failures to the
 * attached StopDetailsView. initialize and attachView must both run before any other call, since
 * the actions, runner and view start null.
 */
package com.syvino.nationalexpress.presentation.coachtracker.stopDetails;

import app.dispatch.CheckExistsAction;
import app.dispatch.FetchItemAction;
import app.dispatch.FlushIfNotEmptyAction;
import app.dispatch.SendBatchAction;

import app.dto.MapMarker;

import presenters.StopDetailsPresenter;

import base.BaseView2;

import model.StopDetails;

import repository.BookingsRepository;
import repository.Dispatchers;

public class StopDetailsPresenterImpl
        implements StopDetailsPresenter, FetchItemAction.ItemListener,
        CheckExistsAction.ExistsListener, SendBatchAction.BatchListener,
        FlushIfNotEmptyAction.FlushListener {

    private BookingsRepository useCaseRunner;
    private StopDetailsView view;
    private FetchItemAction stopLoadUseCase;
    private CheckExistsAction stopRefreshUseCase;
    private SendBatchAction addFavouriteUseCase;
    private FlushIfNotEmptyAction removeFavouriteUseCase;

    @Override
    public void initialize() {
        useCaseRunner = Dispatchers.getInstance();
        stopLoadUseCase = new FetchItemAction();
        addFavouriteUseCase = new SendBatchAction();
        removeFavouriteUseCase = new FlushIfNotEmptyAction();
        stopRefreshUseCase = new CheckExistsAction();
    }

    @Override
    public void attachView(BaseView2 baseView) {
        view = (StopDetailsView) baseView;
    }

    /**
     * The marker comes from ProductMapper in the activity, built from the stop id and the loaded
     * stop.
     */
    @Override
    public void addFavourite(MapMarker marker) {
        addFavouriteUseCase.setRequest(marker);
        addFavouriteUseCase.setListener(this);
        useCaseRunner.runAction(true, addFavouriteUseCase);
    }

    @Override
    public void refreshStop(MapMarker marker) {
        stopRefreshUseCase.setListener(this);
        stopRefreshUseCase.setRequest(marker);
        useCaseRunner.runAction(true, stopRefreshUseCase);
    }

    @Override
    public void removeFavourite(MapMarker marker) {
        removeFavouriteUseCase.setRequest(marker);
        removeFavouriteUseCase.setListener(this);
        useCaseRunner.runAction(true, removeFavouriteUseCase);
    }

    /**
     * The only call that shows progress; onItemLoaded, onNotFound, onRequestFailed and
     * onConnectionFailed each hide it again before updating the view.
     */
    @Override
    public void loadStop(String stopId) {
        view.showProgress();
        stopLoadUseCase.configure(this, stopId);
        useCaseRunner.runAction(true, stopLoadUseCase);
    }

    /**
     * Forwarded as a plain not-favourite state, so the button switches off whatever the user last
     * tapped.
     */
    @Override
    public void onLimitReached() {
        view.setNotFavourite();
    }

    /**
     * The error text is ignored; the view shows its own fixed message and closes when it is
     * dismissed.
     */
    @Override
    public void onRequestFailed(String error) {
        view.hideProgress();
        view.showLoadFailureDialog();
    }

    @Override
    public void onConnectionFailed(String message) {
        view.hideProgress();
        view.showConnectionError();
    }

    @Override
    public void onResult(boolean isAdded) {
        view.updateFavouriteState(isAdded);
    }

    @Override
    public void onNotFound() {
        view.hideProgress();
        view.showNotFoundDialog();
    }

    @Override
    public void onItemLoaded(StopDetails stop) {
        view.hideProgress();
        view.showStopDetails(stop);
    }
}
