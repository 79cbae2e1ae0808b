/*
 * Runs a ticket search in two steps and reports the outcome to the attached view. loadTicket hands
 * the number and email to TicketFetcher. When that reports success, the same pair goes into
 * TicketDetailsTask, which runs on the executor from Dispatchers, and the resulting Ticket goes to
 * showTicket. The error callbacks map to the view's alert methods. init and attachView must both
 * run before loadTicket.
 */
package com.syvino.nationalexpress.presentation.coachtracker.ticket;

import repository.BookingsRepository;
import repository.Dispatchers;

import model.Ticket;

import base.BaseView;
import base.BaseView2;

import app.bookings.TicketDetailsTask;
import app.bookings.TicketFetcher;

class SearchByTicketPresenter implements BaseView, TicketFetcher.TicketFetcherListener, TicketDetailsTask.TicketDetailsListener {

    private SearchByTicketView view;

    private BookingsRepository requestExecutor;
    private TicketFetcher ticketFetcher;
    /**
     * One task instance serves every search; setSearchParams overwrites the previous number and
     * email before each run.
     */
    private TicketDetailsTask ticketDetailsTask;

    @Override
    public void init () {
        requestExecutor = Dispatchers.getExecutor();
        ticketFetcher = new TicketFetcher();
        ticketDetailsTask = new TicketDetailsTask();
    }

    @Override
    public void destroy() {
    }

    @Override
    public void pause () {
    }

    public void resumeLoading() {
    }

    @Override
    public void attachView(BaseView2 baseView) {
        // The view must implement SearchByTicketView; any other BaseView2 throws
        // ClassCastException here.
        this.view = (SearchByTicketView) baseView;
    }

    void loadTicket( String ticketNumber, String email ) {
        ticketFetcher.fetch(this, ticketNumber, email);
    }

    /**
    * Requests the ticket details for the given ticket number and email.
    */
    @Override
    public void onFetchSuccess(String ticketNumber, String email) {
        ticketDetailsTask.setSearchParams(this, ticketNumber, email);
        requestExecutor.execute(true, ticketDetailsTask);
    }

    @Override
    public void onTicketDetails(Ticket ticketData) {
        this.view.showTicket(ticketData);
    }

    @Override
    public void onInvalidData(String error) {
        this.view.showInvalidDataError(error);
    }

    @Override
    public void onUnknownError(String errorId) {
        this.view.showUnknownError();
    }

    @Override
    public void onConnectionError(String errorId) {
        this.view.showConnectionError();
    }

    @Override
    public void onError(String errorId) {
        // A generic error is shown as invalid data, with the error id passed as the alert text.
        this.view.showInvalidDataError(errorId);
    }

    interface SearchByTicketView extends BaseView2 {
        void showInvalidDataError(String error);
        void showUnknownError();
        void showConnectionError();
        void showTicket(Ticket ticketData);
    }
}
