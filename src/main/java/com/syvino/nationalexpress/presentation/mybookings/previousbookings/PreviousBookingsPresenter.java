/*
 * Connects the past-bookings screen to the bookings repository. init obtains the repository and a
 * BookingListTask that reports back to this presenter, and attachView stores the screen.
 * loadBookings asks the repository for bookings through the task, and onBookingsLoaded forwards
 * the list to the view's showBookings.
 */
package com.syvino.nationalexpress.presentation.mybookings.previousbookings;

import base.BaseView;

import base.BaseView2;

import app.bookings.BookingListTask;

import java.util.List;

import model.Ticket;

import repository.BookingsRepository;
import repository.Dispatchers;

class PreviousBookingsPresenter implements BaseView,
        BookingListTask.BookingListListener {
    private PreviousBookingsView view;
    private BookingsRepository service;

    private BookingListTask interactor;
    @Override
    public void init() {
        this.service = Dispatchers.getBookingsRepository();
        this.interactor = new BookingListTask(this);
    }

    @Override
    public void attachView(BaseView2 view) {
        this.view = (PreviousBookingsView) view;
    }

    @Override
    public void onBookingsLoaded(List<Ticket> bookings) {
        this.view.showBookings(bookings);
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onMessage(String message) {

    }


    /**
     * init and attachView must be called first, because this uses service and interactor and the
     * callback uses view.
     */
    void loadBookings(){
        interactor.setListener(this);
        service.getBookings(true,interactor);
    }

    interface PreviousBookingsView extends BaseView2 {

        void showBookings(List<Ticket> bookings);
    }
}
