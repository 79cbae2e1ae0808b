/*
 * Loads bookings for MyBookingsFragment. start obtains the bookings repository and a
 * ServiceListTask, and attachView stores the view. loadBookings registers the presenter as the
 * task's listener before asking the repository for bookings, and the results arrive in
 * onServicesLoaded.
 */
package com.syvino.nationalexpress.presentation.mybookings;

import base.BaseView;
import base.BaseView2;

import app.bookings.ServiceListTask;

import java.util.List;

import model.Ticket;

import repository.BookingsRepository;
import repository.Dispatchers;

public class MyBookingsPresenter implements BaseView, ServiceListTask.ServiceListListener {

    private BookingsRepository service;

    private ServiceListTask bookingLoader;

    private MyBookingsView view;

    @Override
    public void start() {
        service = Dispatchers.getBookingsRepository();
        bookingLoader = new ServiceListTask();
    }

    @Override
    public void onServicesLoaded(List<Ticket> services) {
        // Passes the list straight to the view, which reorders and modifies it.
        view.showBookings(services);
    }

    @Override
    public void attachView(BaseView2 baseView) {
        // The cast requires the attached view to implement MyBookingsView.
        view = (MyBookingsView) baseView;
    }

    void loadBookings() {
        bookingLoader.setListener(this);
        service.requestBookings(true, bookingLoader);
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onWarning(String warning) {

    }

    interface MyBookingsView extends BaseView2 {
        void showBookings(List<Ticket> tickets);
    }
}
