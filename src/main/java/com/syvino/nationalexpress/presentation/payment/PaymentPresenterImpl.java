/*
 * Runs each load or pay call as a BaseAction through Dispatchers and posts the outcome to the view
 * through mainThread. initialize must run before any other call, since it creates the service and
 * repository the actions use, and attachView must come before any answer arrives, since every
 * result dereferences the view. A card payment is one call, checkoutBarclays, whose URL goes to
 * openWebView. A PayPal payment is two calls: requestBraintreeToken hands the view a token, then
 * payWithPaypal checks out, confirms the purchase and reports the ticket number. PaymentAction
 * routes every failed payment call to either a coded failure or a generic error.
 */
package com.syvino.nationalexpress.presentation.payment;

import com.syvino.nationalexpress.data.api.request.ServerRequestBooking;
import com.syvino.nationalexpress.data.api.request.ServerRequestPurchaseAck;
import com.syvino.nationalexpress.data.api.response.ServerError;
import com.syvino.nationalexpress.data.api.response.payment.ServerBraintreeTokenResponse;
import com.syvino.nationalexpress.data.api.response.payment.ServerCheckoutBarclaysResponse;
import com.syvino.nationalexpress.data.api.response.payment.ServerCheckoutPaypalResponse;
import com.syvino.nationalexpress.data.api.response.termsconditions.ServerTermsAndConditionsResponse;
import com.syvino.nationalexpress.data.api.services.APIService;
import com.syvino.nationalexpress.domain.model.PaymentMethod;
import com.syvino.nationalexpress.domain.model.TermsConditions;
import com.syvino.nationalexpress.presentation.model.PassengerData;

import java.io.IOException;

import app.action.BaseAction;
import app.data.repository.ClientInfoSource;
import app.data.repository.PurchaseRepository;
import app.dto.Booking;
import app.image.ApiServiceFactory;
import app.mapper.BookingMapper;
import exception.ConnectionException;
import exception.GeneralException;
import exception.PurchaseException;
import model.BookingDetails;
import model.ClientInfo;
import model.Passenger;
import model.PaymentType;
import repository.Dispatchers;
import retrofit2.Response;

/**
 * Runs the payment calls off the UI thread and reports to the view on it. A PayPal payment is
 * confirmed (getPurchaseAck) at once, which stores the ticket; a card payment is taken on the
 * bank's page the view opens.
 */
public class PaymentPresenterImpl implements PaymentPresenter {

    /**
     * Set by attachView. Every Runnable posted to mainThread calls it, so a null view fails on the
     * main thread when the result arrives.
     */
    private PaymentView view;
    /**
     * Set by initialize; it stays null until then.
     */
    private APIService service;
    private PurchaseRepository purchaseRepository;

    @Override
    public void initialize() {
        service = ApiServiceFactory.getApiService();
        purchaseRepository = new PurchaseRepository();
    }

    @Override
    public void attachView(PaymentView view) {
        this.view = view;
    }

    @Override
    public void loadTerms() {
        // Only a successful answer with non-empty terms shows them. An error status, a missing
        // body, null or empty terms, or an IOException all end in hideTermsInfo.
        Dispatchers.getInstance().execute(true, new BaseAction() {
            @Override
            protected void execute() {
                TermsConditions terms = null;
                try {
                    Response<ServerTermsAndConditionsResponse> response = service.getTermsAndConditions(new Object()).execute();
                    if (response.isSuccessful() && response.body() != null
                            && response.body().getTermsAndConditions() != null
                            && !response.body().getTermsAndConditions().isEmpty()) {
                        terms = new TermsConditions();
                        terms.setTerms(response.body().getTermsAndConditions());
                    }
                } catch (IOException e) {
                    terms = null;
                }
                // The anonymous Runnable can capture only an effectively final local, and terms is
                // reassigned above, so it is copied here.
                final TermsConditions result = terms;
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            view.showTerms(result);
                        } else {
                            view.hideTermsInfo();
                        }
                    }
                });
            }
        });
    }

    /** The booking request with the journeys and fare chosen, the passenger and how they pay. */
    private static ServerRequestBooking toRequest(Booking booking) {
        // Starts from the details BookingMapper builds for the PAYMENT step, then sets the journey
        // ids, fare, passenger and payment type from the booking itself.
        BookingDetails details = BookingMapper.populateStep(booking, BookingMapper.BookingStep.PAYMENT);
        details.setOutboundJourneyId(booking.getOutboundSummary().getId());
        // A single trip has no return summary, so the inbound id keeps whatever populateStep set.
        if (booking.getReturnSummary() != null) {
            details.setInboundJourneyId(booking.getReturnSummary().getId());
        }
        details.setFareType(booking.getFareId());
        details.setPassenger(toPassenger(booking));
        // Any method other than PAYPAL, null included, is sent as BARCLAYS.
        details.setPaymentType(booking.getPaymentMethod() == PaymentMethod.PAYPAL ? PaymentType.PAYPAL : PaymentType.BARCLAYS);
        // The class is named in full because the imported BookingMapper is the one from
        // app.mapper.
        return app.mapper2.BookingMapper.toBookingRequest(details);
    }

    /**
     * Without passenger data only the payer id and payment nonce are set, and both are then taken
     * from the booking's payment details.
     */
    private static Passenger toPassenger(Booking booking) {
        Passenger passenger = new Passenger();
        PassengerData data = booking.getPassenger();
        if (data != null) {
            passenger.setEmail(data.getEmail());
            passenger.setPhone(data.getPhoneNumber());
            passenger.setFirstName(data.getName());
            passenger.setLastName(data.getLastName());
            passenger.setTitle(data.getTitle());
            // The same title value fills both the title and its label.
            passenger.setTitleLabel(data.getTitle());
            passenger.setAddressLine1(data.getAddress());
            passenger.setTown(data.getTown());
            passenger.setPostcode(data.getPostCode());
            passenger.setCountry(data.getCountryCode());
            passenger.setCounty(data.getCountyCode());
            passenger.setBillingAddressLine1(data.getBillingAddress());
            passenger.setBillingTown(data.getBillingTown());
            passenger.setBillingPostcode(data.getBillingPostCode());
            passenger.setBillingCountry(data.getBillingCountryCode());
            passenger.setBillingCounty(data.getBillingCountyCode());
        }
        // A payment made on this screen, else the one of PayPal express on the extras screen
        boolean express = booking.getPaymentDetails().getPaymentNonce() == null && data != null;
        // Example: with a null nonce in the payment details and passenger data present, the payer
        // id and token come from PassengerData's PayPal fields. With a nonce set, both come from
        // the payment details. Either way getPaymentDetails() is dereferenced, so the booking must
        // carry payment details.
        passenger.setPayerId(express ? data.getPaypalPayerId() : booking.getPaymentDetails().getPayerId());
        passenger.setPaymentNonce(express ? data.getPaypalToken() : booking.getPaymentDetails().getPaymentNonce());
        return passenger;
    }

    @Override
    public void payWithCard(final Booking booking) {
        // No loading state is shown for a card payment, and nothing is confirmed here. The view
        // gets only the bank page URL.
        Dispatchers.getInstance().execute(true, new PaymentAction() {
            @Override
            protected void execute() {
                try {
                    // toRequest runs inside the action, so the booking is mapped on the
                    // dispatcher's thread, not the caller's.
                    Response<ServerCheckoutBarclaysResponse> response = service.checkoutBarclays(toRequest(booking)).execute();
                    // A success status with no body or no response object is handled like an error
                    // status. It goes to failed, which parses the server error from the response.
                    if (response.isSuccessful() && response.body() != null && response.body().getResponse() != null) {
                        final String url = response.body().getResponse().getmUrl();
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                view.openWebView(url);
                            }
                        });
                    } else {
                        failed(response);
                    }
                } catch (IOException e) {
                    error();
                }
            }
        });
    }

    @Override
    public void requestBraintreeToken() {
        // The loading state is shown at once on the caller's thread, before the token request is
        // dispatched.
        view.showPaypalLoading();
        Dispatchers.getInstance().execute(true, new PaymentAction() {
            @Override
            protected void execute() {
                try {
                    Response<ServerBraintreeTokenResponse> response = service.getBraintreeToken(new Object()).execute();
                    if (response.isSuccessful() && response.body() != null && response.body().getResponse() != null) {
                        // Only the token goes to the view. The booking is sent later and
                        // separately, by payWithPaypal.
                        final String token = response.body().getResponse().getToken();
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                view.startBraintree(token);
                            }
                        });
                    } else {
                        failed(response);
                    }
                } catch (IOException e) {
                    error();
                }
            }
        });
    }

    @Override
    public void payWithPaypal(final Booking booking) {
        view.showPaypalLoading();
        Dispatchers.getInstance().execute(true, new PaymentAction() {
            @Override
            protected void execute() {
                try {
                    // The steps run in order: checkout, then confirmPurchase, then the view is
                    // told. If the confirmation throws, the view gets onPaymentError and never
                    // receives the ticket number, even though the checkout answer succeeded.
                    Response<ServerCheckoutPaypalResponse> response = service.checkoutPaypal(toRequest(booking)).execute();
                    if (response.isSuccessful() && response.body() != null && response.body().getResponse() != null) {
                        final String ticketNumber = response.body().getResponse().getmTicketNumber();
                        // The confirmation runs synchronously on this background thread, so the
                        // view hears of the ticket only after confirmPurchase returns.
                        purchaseRepository.confirmPurchase(purchaseAckRequest());
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                view.onNonceReceived(ticketNumber);
                            }
                        });
                    } else {
                        failed(response);
                    }
                } catch (IOException | ConnectionException | GeneralException | PurchaseException e) {
                    error();
                }
            }
        });
    }

    /** The session (cookie) the payment was made in names the purchase. */
    private static ServerRequestPurchaseAck purchaseAckRequest() {
        // The client info is read afresh for every confirmation. The first constructor argument is
        // always null.
        ClientInfo client = new ClientInfoSource().get();
        return new ServerRequestPurchaseAck(null, client.getAppId(), client.getSource(), client.getDevice(),
                client.getModel(), client.getAppVersion(), client.getOsVersion(), client.getDeviceId(),
                client.getNotificationId());
    }

    /** A payment call: a server error is reported as failed with its code, no answer as an error. */
    private abstract class PaymentAction extends BaseAction {

        void failed(Response<?> response) {
            try {
                // If parseError throws ConnectionException, the generic error path is used instead
                // of a coded failure.
                final ServerError error = ApiServiceFactory.parseError(response);
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        view.restoreButtons();
                        view.onPaymentFailed(error.getCode());
                    }
                });
            } catch (ConnectionException e) {
                error();
            }
        }

        /**
         * Used for IOExceptions and for failures whose error body could not be parsed. The view
         * gets no error code.
         */
        void error() {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    view.restoreButtons();
                    view.onPaymentError();
                }
            });
        }
    }
}
