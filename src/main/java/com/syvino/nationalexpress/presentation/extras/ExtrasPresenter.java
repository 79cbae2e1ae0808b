/*
 * Presenter for the extras screen. It needs initialize for the API service and attachView for the
 * view before either load method runs, since both use them directly. Each load builds a request,
 * runs it synchronously inside a Dispatchers action, chooses one Runnable for success, server
 * error or connection error, then posts that choice through mainThread where it first checks the
 * view is still attached. loadExtras maps server products into ExtraItem objects;
 * requestPayPalToken fetches the payment token and keeps the continue button disabled until the
 * outcome is known.
 */
package com.syvino.nationalexpress.presentation.extras;

import com.syvino.nationalexpress.data.api.response.extras.ServerExtrasAdditionalProduct;
import com.syvino.nationalexpress.data.api.response.extras.ServerExtrasResponse;
import com.syvino.nationalexpress.data.api.response.payment.ServerBraintreeTokenResponse;
import com.syvino.nationalexpress.data.api.services.APIService;
import com.syvino.nationalexpress.data.model.ExtraItem;
import com.syvino.nationalexpress.data.model.ExtrasResponse;
import com.syvino.nationalexpress.presentation.fares.FaresPresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.action.BaseAction;
import app.dto.Booking;
import app.image.ApiServiceFactory;
import app.mapper.BookingMapper;
import model.BookingDetails;
import repository.Dispatchers;
import retrofit2.Response;

/**
 * Fetches the extras offered for the chosen journeys and fare, and the PayPal token.
 */
public class ExtrasPresenter {

    /**
     * Callbacks the presenter drives; the posted results only invoke them after the attached-view
     * check.
     */
    public interface ExtrasView {
        void showLoading();

        void hideLoading();

        void showUnknownError();

        void showConnectionError();

        void onExtrasLoaded(ExtrasResponse response);

        void setContinueEnabled(boolean enabled);

        void onSessionExpired();

        void startPayPal(String token);
    }

    private ExtrasView view;
    private APIService service;

    public void initialize() {
        // Must run before loadExtras or requestPayPalToken, which call the service without a null
        // check.
        service = ApiServiceFactory.getApiService();
    }

    public void attachView(ExtrasView view) {
        this.view = view;
    }

    public void loadExtras(final Booking booking) {
        // Called on the caller's thread before the background work starts, so a view must already
        // be attached.
        view.showLoading();
        Dispatchers.getInstance().execute(true, new BaseAction() {
            @Override
            protected void execute() {
                Runnable result;
                try {
                    // Builds BookingDetails for the EXTRAS step from the booking, then adds the
                    // fare chosen earlier so the server prices extras for that fare.
                    BookingDetails details = FaresPresenter.request(booking, BookingMapper.BookingStep.EXTRAS);
                    details.setFareType(booking.getFareId());
                    // Uses app.mapper2.BookingMapper, not the imported app.mapper one, to turn
                    // details into the request body; execute() blocks this background action until
                    // the answer arrives.
                    Response<ServerExtrasResponse> response = service.getExtras(app.mapper2.BookingMapper.toBookingRequest(details)).execute();
                    // Both checks must pass: an HTTP 200 whose body code is, say, 101 still ends
                    // in showUnknownError.
                    if (response.isSuccessful() && response.body().getCode() == 100) {
                        final ExtrasResponse extras = new ExtrasResponse();
                        List<ExtraItem> items = new ArrayList<>();
                        // Copies each server product into an ExtraItem, mapping code to id and
                        // keeping the other three fields as they are.
                        for (ServerExtrasAdditionalProduct product : response.body().getResponse().getAdditionalProducts()) {
                            ExtraItem item = new ExtraItem();
                            item.setId(product.getCode());
                            item.setName(product.getName());
                            item.setDescription(product.getDescription());
                            item.setPrice(product.getPrice());
                            items.add(item);
                        }
                        extras.setExtras(items);
                        result = new Runnable() {
                            @Override
                            public void run() {
                                view.onExtrasLoaded(extras);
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
                } catch (IOException e) {
                    // Network failures surface as IOException from execute and get the connection
                    // error rather than the unknown error.
                    result = new Runnable() {
                        @Override
                        public void run() {
                            view.showConnectionError();
                        }
                    };
                }
                // Copied into a final local so the posted anonymous Runnable can capture it.
                final Runnable show = result;
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // attachView(null) detaches the view; the posted task then drops the
                        // outcome and skips hideLoading too.
                        if (view == null) {
                            return;
                        }
                        // Loading is hidden before any outcome, so the success, unknown-error and
                        // connection-error paths all end the spinner the same way.
                        view.hideLoading();
                        show.run();
                    }
                });
            }
        });
    }

    /** The token the PayPal (Braintree) checkout starts with; the buttons wait meanwhile. */
    public void requestPayPalToken() {
        // Blocks a second tap while the token is requested; only the failure paths re-enable it,
        // the success path leaves the screen to PayPal.
        view.setContinueEnabled(false);
        Dispatchers.getInstance().execute(true, new BaseAction() {
            @Override
            protected void execute() {
                Runnable result;
                try {
                    // The token call needs no booking data, so an empty object serves as the body.
                    Response<ServerBraintreeTokenResponse> response = service.getBraintreeToken(new Object()).execute();
                    // Same rule as loadExtras: HTTP success plus body code 100, otherwise the
                    // button comes back with an unknown error.
                    if (response.isSuccessful() && response.body().getCode() == 100) {
                        final String token = response.body().getResponse().getToken();
                        result = new Runnable() {
                            @Override
                            public void run() {
                                view.startPayPal(token);
                            }
                        };
                    } else {
                        result = new Runnable() {
                            @Override
                            public void run() {
                                view.setContinueEnabled(true);
                                view.showUnknownError();
                            }
                        };
                    }
                } catch (IOException e) {
                    result = new Runnable() {
                        @Override
                        public void run() {
                            view.setContinueEnabled(true);
                            view.showConnectionError();
                        }
                    };
                }
                final Runnable show = result;
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        if (view == null) {
                            return;
                        }
                        // No hideLoading here, because this flow never called showLoading.
                        show.run();
                    }
                });
            }
        });
    }
}
