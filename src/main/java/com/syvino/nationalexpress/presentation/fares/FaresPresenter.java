/*
 * Builds a fares request from a Booking, runs it on a background dispatcher and maps the reply
 * into FareData, then posts the matching view callback through mainThread. Callers run init, then
 * attachView, then loadFares, because loadFares uses both the service and the view. A reply with
 * HTTP success and code 100 shows the fares. An HTTP failure shows the parsed error message, any
 * other code shows the unknown error, and an IOException or ConnectionException shows the
 * connection error.
 */
package com.syvino.nationalexpress.presentation.fares;

import com.syvino.nationalexpress.data.api.response.ServerError;
import com.syvino.nationalexpress.data.api.response.fares.ServerFareFee;
import com.syvino.nationalexpress.data.api.response.fares.ServerFareInfo;
import com.syvino.nationalexpress.data.api.response.fares.ServerFareInfoResponse;
import com.syvino.nationalexpress.data.api.services.APIService;
import com.syvino.nationalexpress.data.model.Fare;
import com.syvino.nationalexpress.data.model.FareData;
import com.syvino.nationalexpress.data.model.FeeDetails;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.action.BaseAction;
import app.dto.Booking;
import app.image.ApiServiceFactory;
import app.mapper.BookingMapper;
import exception.ConnectionException;
import model.BookingDetails;
import repository.Dispatchers;
import retrofit2.Response;

/**
 * Fetches the fares and fees for the chosen journeys.
 */
public class FaresPresenter {

    /**
     * Callbacks of the fares screen. loadFares calls showLoading on the caller's thread and the
     * rest on the main thread, with hideLoading just before the outcome's own call.
     */
    public interface FaresView {
        void showLoading();

        void hideLoading();

        void showUnknownError();

        void showEticketError(String message);

        void showConnectionError();

        void showFares(FareData data);

        void onSessionExpired();
    }

    /**
     * Read again when the posted result runs, so attaching null in the meantime drops the result.
     */
    private FaresView view;
    /**
     * Set by init and null until then.
     */
    private APIService service;

    public void init() {
        service = ApiServiceFactory.getApiService();
    }

    public void attachView(FaresView view) {
        this.view = view;
    }

    /** The booking request of a step, with the journeys chosen on the journeys screen. */
    public static BookingDetails request(Booking booking, BookingMapper.BookingStep step) {
        // populateStep builds the step's base request and the chosen journey ids go on top, so the
        // Booking must already hold an outbound summary.
        BookingDetails details = BookingMapper.populateStep(booking, step);
        details.setOutboundJourneyId(booking.getOutboundSummary().getId());
        // No return summary means a single trip, and the inbound id is left unset.
        if (booking.getReturnSummary() != null) {
            details.setInboundJourneyId(booking.getReturnSummary().getId());
        }
        return details;
    }

    private static FeeDetails toFee(ServerFareFee fee) {
        // A missing fee stays null in FareData rather than becoming an empty FeeDetails.
        if (fee == null) {
            return null;
        }
        FeeDetails details = new FeeDetails();
        details.setType(fee.getProductCategoryCode());
        details.setAmount(fee.getFee());
        return details;
    }

    public void loadFares(final Booking booking) {
        view.showLoading();
        Dispatchers.getInstance().execute(true, new BaseAction() {
            @Override
            protected void execute() {
                Runnable result;
                try {
                    // Retrofit's execute blocks until the reply arrives, which is why the call
                    // runs inside the background action.
                    Response<ServerFareInfoResponse> response = service.getFares(
                            app.mapper2.BookingMapper.toBookingRequest(request(booking, BookingMapper.BookingStep.FARES))).execute();
                    // HTTP success with any code other than 100 falls through to the last branch.
                    if (response.isSuccessful() && response.body().getCode() == 100) {
                        final FareData data = new FareData();
                        List<Fare> fares = new ArrayList<>();
                        // One Fare per server fare, in the server's order, with the fare's code
                        // used as its id.
                        for (ServerFareInfo info : response.body().getResponse().getFares()) {
                            Fare fare = new Fare();
                            fare.setId(info.getCode());
                            fare.setName(info.getName());
                            fare.setDescription(info.getDescription());
                            fare.setPrice(info.getPrice());
                            fares.add(fare);
                        }
                        data.setFares(fares);
                        data.setBookingFee(toFee(response.body().getResponse().getBookingFee()));
                        data.setDistributionFee(toFee(response.body().getResponse().getDistributionFee()));
                        result = new Runnable() {
                            @Override
                            public void run() {
                                view.showFares(data);
                            }
                        };
                    } else if (!response.isSuccessful()) {
                        // The error is parsed here on the worker, so the main thread only reads
                        // its message.
                        final ServerError error = ApiServiceFactory.parseError(response);
                        result = new Runnable() {
                            @Override
                            public void run() {
                                view.showEticketError(error.getMessage());
                            }
                        };
                    } else {
                        result = new Runnable() {
                            @Override
                            public void run() {
                                view.showUnknownError();
                            }
                        };
                    }
                } catch (IOException | ConnectionException e) {
                    result = new Runnable() {
                        @Override
                        public void run() {
                            view.showConnectionError();
                        }
                    };
                }
                // result is assigned in the try and again in the catch, so it is not effectively
                // final and must be copied before the anonymous class can capture it.
                final Runnable show = result;
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // A view detached before this runs gets neither hideLoading nor the
                        // result.
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                        show.run();
                    }
                });
            }
        });
    }
}
