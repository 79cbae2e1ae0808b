/*
 * Loads the user's bookings and hands them to the attached view. Callers must call attachView and
 * init before loadBookings. Tickets arrive in onServicesLoaded and are forwarded to
 * TrackerView.showBookings.
 */
package com.syvino.nationalexpress.presentation.coachtracker;

import base.BaseView;
import base.BaseView2;

import app.bookings.ServiceListTask;

import java.util.List;

import model.Ticket;

import repository.BookingsRepository;
import repository.Dispatchers;

public class TrackerPresenter implements BaseView, ServiceListTask.ServiceListListener {

    private TrackerView view;
    private BookingsRepository service;
    private ServiceListTask loader;

    void loadBookings() {
        // The listener is set on each call, before the request starts, so the loader reports its
        // results to this presenter.
        loader.setListener(this);
        service.getBookings(true, loader);
    }

    @Override
    public void init() {
        service = Dispatchers.getBookingsRepository();
        loader = new ServiceListTask();
    }

    @Override
    public void onLoadError(String error) {

    }

    @Override
    public void onLoadWarning(String warning) {

    }

    @Override
    public void onServicesLoaded(List<Ticket> tickets) {
        view.showBookings(tickets);
    }

    interface TrackerView extends BaseView2 {
        void showBookings(List<Ticket> tickets);
    }

    @Override
    public void attachView(BaseView2 view) {
        this.view = (TrackerView) view;
    }
}
