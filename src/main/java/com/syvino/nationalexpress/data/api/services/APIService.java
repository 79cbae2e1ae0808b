/*
 * Retrofit interface for the booking server, resolved against BASE_URL. Every endpoint is a POST
 * with a JSON body. Most answers are subclasses of ServerResponseParent, whose body code must be
 * checked besides the HTTP status.
 */
package com.syvino.nationalexpress.data.api.services;

import com.syvino.nationalexpress.data.api.request.ServerRequestBooking;
import com.syvino.nationalexpress.data.api.request.ServerRequestCoachCards;
import com.syvino.nationalexpress.data.api.request.ServerRequestFindByTicket;
import com.syvino.nationalexpress.data.api.request.ServerRequestMockPostPurchaseAck;
import com.syvino.nationalexpress.data.api.request.ServerRequestPurchaseAck;
import com.syvino.nationalexpress.data.api.request.ServerRequestServiceDetails;
import com.syvino.nationalexpress.data.api.request.ServerRequestServiceTimes;
import com.syvino.nationalexpress.data.api.request.ServerRequestStopDetails;
import com.syvino.nationalexpress.data.api.request.ServerRequestTravelInfo;
import com.syvino.nationalexpress.data.api.response.ServerResponseParent;
import com.syvino.nationalexpress.data.api.response.banners.ServerBannersResponse;
import com.syvino.nationalexpress.data.api.response.coachcard.ServerCoachcardsResponse;
import com.syvino.nationalexpress.data.api.response.countries.ServerCountriesResponse;
import com.syvino.nationalexpress.data.api.response.extras.ServerExtrasResponse;
import com.syvino.nationalexpress.data.api.response.fares.ServerFareInfoResponse;
import com.syvino.nationalexpress.data.api.response.journeys.ServerJourneysResponse;
import com.syvino.nationalexpress.data.api.response.journeys.ServerJourneysResponseWebView;
import com.syvino.nationalexpress.data.api.response.locations.ServerLocationsResponse;
import com.syvino.nationalexpress.data.api.response.payment.ServerBraintreeTokenResponse;
import com.syvino.nationalexpress.data.api.response.payment.ServerCheckoutBarclaysResponse;
import com.syvino.nationalexpress.data.api.response.payment.ServerCheckoutPaypalResponse;
import com.syvino.nationalexpress.data.api.response.payment.ServerTravelInformationResponse;
import com.syvino.nationalexpress.data.api.response.routes.ServerRoutesResponse;
import com.syvino.nationalexpress.data.api.response.servicedetails.ServerServiceDetailsResponse;
import com.syvino.nationalexpress.data.api.response.servicetimes.ServerServiceTimesResponse;
import com.syvino.nationalexpress.data.api.response.stopDetails.ServerStopDetailsResponse;
import com.syvino.nationalexpress.data.api.response.stops.ServerStopResponse;
import com.syvino.nationalexpress.data.api.response.termsconditions.ServerTermsAndConditionsResponse;
import com.syvino.nationalexpress.data.api.response.ticket.ServerTicketResponse;
import com.syvino.nationalexpress.data.api.response.ticketpurchaseAck.PurchaseAckResponse;

import app.config.ApiConfig;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The booking server's API: every call posts a JSON body and answers JSON.
 */
public interface APIService {

    /** Read when ApiServiceFactory first builds the client, after NXApplication set the host. */
    String BASE_URL = ApiConfig.getHost();

    /**
     * Endpoints declared with an Object body accept any serialisable value; ExtrasPresenter, for
     * instance, sends a bare new Object() when it asks for the payment token.
     */
    @POST("banners")
    Call<ServerBannersResponse> getBanners(@Body Object body);

    @POST("locations")
    Call<ServerLocationsResponse> getLocations(@Body Object body);

    /**
     * The journeys endpoint and its webview twin take the same ServerRequestBooking and differ
     * only in path and answer type.
     */
    @POST("journeys")
    Call<ServerJourneysResponse> getPricedJourneys(@Body ServerRequestBooking body);

    @POST("journeys/webview")
    Call<ServerJourneysResponseWebView> getPricedJourneysWebView(@Body ServerRequestBooking body);

    /**
     * Coach card validation has its own request type, unlike the booking-based calls around it.
     */
    @POST("coachcards")
    Call<ServerCoachcardsResponse> validateCoachCards(@Body ServerRequestCoachCards body);

    /**
     * Fares, extras and the two checkouts all post a ServerRequestBooking; ExtrasPresenter builds
     * its body from BookingDetails through app.mapper2.BookingMapper.toBookingRequest.
     */
    @POST("fares")
    Call<ServerFareInfoResponse> getFares(@Body ServerRequestBooking body);

    /**
     * A caller treats the answer as good only when the HTTP call succeeds and the body code is
     * 100, as ExtrasPresenter.loadExtras does.
     */
    @POST("extras")
    Call<ServerExtrasResponse> getExtras(@Body ServerRequestBooking body);

    @POST("countries")
    Call<ServerCountriesResponse> getCountries(@Body Object body);

    @POST("terms")
    Call<ServerTermsAndConditionsResponse> getTermsAndConditions(@Body Object body);

    /**
     * Supplies the token that ExtrasPresenter.requestPayPalToken hands to the view to start
     * PayPal.
     */
    @POST("braintree/token")
    Call<ServerBraintreeTokenResponse> getBraintreeToken(@Body Object body);

    /**
     * Barclays and PayPal checkouts share the request type but return distinct answer classes.
     */
    @POST("checkout/barclays")
    Call<ServerCheckoutBarclaysResponse> checkoutBarclays(@Body ServerRequestBooking body);

    @POST("checkout/paypal")
    Call<ServerCheckoutPaypalResponse> checkoutPaypal(@Body ServerRequestBooking body);

    @POST("travelinfo")
    Call<ServerTravelInformationResponse> getTravelInformation(@Body ServerRequestTravelInfo body);

    /**
     * The real acknowledgement returns PurchaseAckResponse; the mock variant below returns only
     * the envelope.
     */
    @POST("purchase/ack")
    Call<PurchaseAckResponse> getPurchaseAck(@Body ServerRequestPurchaseAck body);

    /**
     * Answers the bare ServerResponseParent, so the only result is the body code.
     */
    @POST("purchase/mockack")
    Call<ServerResponseParent> postMockPurchaseAck(@Body ServerRequestMockPostPurchaseAck body);

    /**
     * Fetching a ticket and resending it both post ServerRequestFindByTicket; the resend answer
     * carries only the body code.
     */
    @POST("ticket")
    Call<ServerTicketResponse> getTravelTicket(@Body ServerRequestFindByTicket body);

    @POST("ticket/resend")
    Call<ServerResponseParent> resendTicket(@Body ServerRequestFindByTicket body);

    /**
     * Routes and stops take untyped bodies; service times, service details and stop details each
     * take a dedicated request class.
     */
    @POST("routes")
    Call<ServerRoutesResponse> getRoutes(@Body Object body);

    @POST("servicetimes")
    Call<ServerServiceTimesResponse> getServiceTimes(@Body ServerRequestServiceTimes body);

    @POST("servicedetails")
    Call<ServerServiceDetailsResponse> getServiceDetails(@Body ServerRequestServiceDetails body);

    @POST("stops")
    Call<ServerStopResponse> getStops(@Body Object body);

    /**
     * Answers stop details whose data includes coordinates as strings and a list of services.
     */
    @POST("stopdetails")
    Call<ServerStopDetailsResponse> getStopDetails(@Body ServerRequestStopDetails body);
}
