/*
 * Translates server journey responses into domain journeys, and builds the server booking request
 * from domain booking details. Journey mapping runs top-down: a journey maps its fare and each
 * leg, and each leg maps its departure and arrival stops and its flight. The booking request
 * copies route, date and selection fields directly and delegates the passenger to PassengerMapper.
 * It also converts coachcard and passenger counts into their request objects, and adds a payment
 * method and optional client device details.
 */
package app.mapper2;

import com.syvino.nationalexpress.data.api.request.ServerRequestBooking;
import com.syvino.nationalexpress.data.api.request.ServerRequestGetPricedJourneysCoachcard;
import com.syvino.nationalexpress.data.api.request.ServerRequestGetPricedJourneysPassengers;
import com.syvino.nationalexpress.data.api.request.ServerRequestPaymentMethod;
import com.syvino.nationalexpress.data.api.request.ServerRequestPaymentMethodBraintree;
import com.syvino.nationalexpress.data.api.response.journeys.ServerFare;
import com.syvino.nationalexpress.data.api.response.journeys.ServerJourney;
import com.syvino.nationalexpress.data.api.response.journeys.ServerLeg;
import com.syvino.nationalexpress.data.api.response.journeys.ServerLegFlight;
import com.syvino.nationalexpress.data.api.response.journeys.ServerLegStop;

import java.util.ArrayList;

import model.BookingDetails;
import model.ClientInfo;
import model.CoachcardCounts;
import model.Fare;
import model.FlightInfo;
import model.Journey;
import model.JourneyLeg;
import model.JourneyStop;
import model.PassengerCounts;
import model.PaymentType;

public class BookingMapper {
    /**
     * A null input list yields an empty list rather than null, so callers can iterate the result
     * without a check; element order is kept.
     */
    public static ArrayList<Journey> toJourneys(ArrayList<ServerJourney> serverJourneys){

        ArrayList<Journey> journeys=new ArrayList<>();
        if(serverJourneys!=null){
            for (ServerJourney serverJourney : serverJourneys) {
                journeys.add(toJourney(serverJourney));
            }
        }
        return journeys;

    }

     /**
      * Copies code, discount, gross price and net price as given; the fare must be non-null.
      */
     public static Fare toFare(ServerFare fare){
         Fare out=new Fare();
         out.setCode(fare.getmCode());
         out.setDiscount(fare.getmDiscount());
         out.setGrossPrice(fare.getmGrossPrice());
         out.setNetPrice(fare.getmNetPrice());
         return out;

     }
     /**
      * Each journey needs a non-null fare and a non-null legs list, because both are dereferenced
      * here; legs keep their server order.
      */
     public static Journey toJourney(ServerJourney serverJourney){
         Journey journey=new Journey();
         journey.setId(serverJourney.getmId());
         journey.setAvailableStock(serverJourney.getmAvailableStock());
         journey.setAvailable(serverJourney.getmIsAvailable());
         journey.setFastest(serverJourney.getmIsFastest());
         journey.setDuration(serverJourney.getmDuration());
         journey.setFare(toFare(serverJourney.getmFare()));
         journey.setUnbookableReason(serverJourney.getmUnbookableReason());
         ArrayList<ServerLeg> serverLegs=serverJourney.getmLegs();
         ArrayList<JourneyLeg> legs=new ArrayList<>();
         for (ServerLeg serverLeg : serverLegs) {
             legs.add(toLeg(serverLeg));
         }
         journey.setLegs(legs);
         return journey;
     }
     /**
      * Every leg needs non-null departure, arrival and flight objects, because each sub-mapper
      * reads from its argument without a null check.
      */
     public static  JourneyLeg toLeg(ServerLeg serverLeg){
         JourneyLeg leg=new JourneyLeg();
         leg.setArrival(toLegStop(serverLeg.getmArrival()));
         leg.setDeparture(toLegStop(serverLeg.getmDeparture()));
         leg.setFlight(toLegFlight(serverLeg.getmFlight()));
         leg.setWebViewUrl(serverLeg.getWebViewUrl());

         return leg;
     }
    /**
     * Copies the flight's code, brand and service; the argument must be non-null.
     */
    public static  FlightInfo toLegFlight(ServerLegFlight serverLegFlight){
        FlightInfo flight=new FlightInfo();
        flight.setCode(serverLegFlight.getmCode());
        flight.setBrand(serverLegFlight.getmBrand());
        flight.setService(serverLegFlight.getmService());
        return flight;

    }
    /**
     * Copies date, location name and id, stop id and stop description from a stop that must be
     * non-null.
     */
    public static  JourneyStop toLegStop(ServerLegStop serverLegStop){
        JourneyStop stop=new JourneyStop();
        stop.setDate(serverLegStop.getmDate());
        stop.setLocationName(serverLegStop.getmLocationName());
        stop.setLocationId(serverLegStop.getmLocationId());
        stop.setStopId(serverLegStop.getmStopId());
        stop.setStopDescription(serverLegStop.getmStopDescription());
        return stop;
    }

    /**
     * Coachcard counts and passenger counts must be non-null, since their mappers read from them
     * directly; a null passenger is allowed and becomes a null request passenger.
     */
    public static ServerRequestBooking toBookingRequest(BookingDetails params)
    {
        ServerRequestBooking request  = new ServerRequestBooking();

        request.setmOriginId(params.getOriginId());
        request.setmDestinationId(params.getDestinationId());
        request.setmOutboundDepartArrivalIndicator(params.getOutboundDepartArrivalIndicator());
        request.setmOutboundDate(params.getOutboundDate());


        request.setmInboundDate(params.getInboundDate());
        request.setmInboundDepartArrivalIndicator(params.getInboundDepartArrivalIndicator());

        request.setmInbound(params.getInbound());
        request.setmCoachcards(toCoachcardsRequest(params.getCoachcards()));
        request.setmPassengerSummary(toPassengersRequest(params.getPassengerCounts()));
        request.setmJourneyType(params.getJourneyType());
        request.setmOutboundJourneyId(params.getOutboundJourneyId());
        request.setmInboundJourneyId(params.getInboundJourneyId());
        request.setmBrands(params.getBrands());
        request.setmFareType(params.getFareType());
        request.setmPassenger(PassengerMapper.toPassengerRequest(params.getPassenger()));
        request.setmCoachcardNumbers(params.getCoachcardNumbers());
        request.setmExtras(params.getExtras());

        // A payment method object is always attached; for a payment type other than BARCLAYS or
        // PAYPAL it carries neither field.
        ServerRequestPaymentMethod paymentMethod=new ServerRequestPaymentMethod();
        if(params.getPaymentType()== PaymentType.BARCLAYS){
            // Barclays carries no details here; an empty object only marks it as the chosen
            // method.
            paymentMethod.setmBarclays(new Object());
        }
        else if(params.getPaymentType()==PaymentType.PAYPAL){
            // PayPal goes through a Braintree block filled from the passenger's email, payer id
            // and payment nonce, so this branch needs a non-null passenger.
            ServerRequestPaymentMethodBraintree braintree=new ServerRequestPaymentMethodBraintree();
            braintree.setmAccountName(params.getPassenger().getEmail());
            braintree.setmPayerId(params.getPassenger().getPayerId());
            braintree.setmPaymentNonce(params.getPassenger().getPaymentNonce());
            paymentMethod.setmPaypal(braintree);
        }
        request.setmPaymentMethod(paymentMethod);

        // Client info is optional; when it is absent, the app, device and notification fields of
        // the request stay unset.
        if (params.getClientInfo() != null) {

            ClientInfo clientInfo = params.getClientInfo();

            request.setmIdApp(clientInfo.getAppId());
            request.setmSource(clientInfo.getSource());
            request.setmDevice(clientInfo.getDevice());
            request.setmModel(clientInfo.getModel());
            request.setmVersionApp(clientInfo.getAppVersion());
            request.setmVersionSO(clientInfo.getOsVersion());
            request.setmDeviceId(clientInfo.getDeviceId());
            request.setmNotificationId(clientInfo.getNotificationId());

        }
        return request;
    }
    /**
     * Copies the four coachcard counts: family, disabled, senior citizens and young persons;
     * counts must be non-null.
     */
    public static  ServerRequestGetPricedJourneysCoachcard toCoachcardsRequest(CoachcardCounts counts){
        ServerRequestGetPricedJourneysCoachcard c= new ServerRequestGetPricedJourneysCoachcard();
        c.setmFamily(counts.getFamily());
        c.setmDisabled(counts.getDisabled());
        c.setmSeniorCitizens(counts.getSeniorCitizens());
        c.setmYoungPersons(counts.getYoungPersons());

        return c;
    }
    /**
     * Copies five domestic and four European passenger counts field by field; counts must be
     * non-null.
     */
    public static ServerRequestGetPricedJourneysPassengers toPassengersRequest(PassengerCounts counts){
        ServerRequestGetPricedJourneysPassengers request = new ServerRequestGetPricedJourneysPassengers();
        request.setmDomesticAdults(counts.getDomesticAdults());
        request.setmDomesticChildren(counts.getDomesticChildren());
        request.setmDomesticDisabled(counts.getDomesticDisabled());
        request.setmDomesticSeniors(counts.getDomesticSeniors());
        request.setmDomesticInfants(counts.getDomesticInfants());
        request.setmEuropeanAdults(counts.getEuropeanAdults());
        request.setmEuropeanChildren(counts.getEuropeanChildren());
        request.setmEuropeanSeniors(counts.getEuropeanSeniors());
        request.setmEuropeanYoungPersons(counts.getEuropeanYoungPersons());
        return request;
    }

}
