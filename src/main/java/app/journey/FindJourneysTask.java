/*
 * Background action that maps the booking to its journeys step, sends it through the gateway and
 * posts the returned page URL to the listener on the UI thread. setBooking must be called before
 * the task runs, because execute uses both the listener and the booking. Conversion and IO
 * failures go to the connection-error path, and availability and general failures go to the
 * general-error path.
 */
package app.journey;

import java.io.IOException;

import app.action.ActionListener;
import app.action.BaseAction;
import app.data.repository.JourneyRepositoryImpl;
import app.domain.gateway.Gateway;
import app.dto.Booking;
import app.mapper.BookingMapper;
import exception.ConversionException;
import exception.GeneralException;
import exception.MaintenanceException;
import exception.ServiceOverloadException;
import exception.ServiceUnavailableException;
import model.WebViewJourney;

/**
 * Submits the search of the booking form to the web flow: the server answers with the page that
 * lists the priced journeys.
 */
public class FindJourneysTask extends BaseAction {

    private FindJourneysListener listener;
    private Booking booking;
    /**
     * Always JourneyRepositoryImpl, since nothing replaces it.
     */
    private Gateway service = new JourneyRepositoryImpl();

    @Override
    protected void execute() {
        try {
            // Runs on the calling background thread; the result is final so the posted Runnable
            // can read it.
            final WebViewJourney journeys = service.fetchSecond(BookingMapper.populateStep(booking, BookingMapper.BookingStep.JOURNEYS));
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    listener.onJourneysPage(journeys.getUrl());
                }
            });
        } catch (ConversionException | IOException e) {
            // onConversionError posts to the UI thread itself.
            onConversionError(listener, e.getMessage());
        } catch (ServiceUnavailableException | MaintenanceException | ServiceOverloadException | GeneralException e) {
            onGeneralError(listener, e.getMessage());
        }
    }

    public void setBooking(FindJourneysListener listener, Booking booking) {
        this.listener = listener;
        this.booking = booking;
    }

    public interface FindJourneysListener extends ActionListener {
        void onJourneysPage(String url);
    }
}
