/*
 * Carries one booking's state between screens as a Serializable object: places and stops, dates,
 * journey and fare choices, passenger and payment data, and a basket. Screens fill it through
 * setters and later read it through getters, and most accessors only store or return a field. The
 * one derived value is the basket total, which setSelectedFare recomputes from the fare's price
 * and two fees. Several fields have a getter but no setter, so they keep their initial values
 * here.
 */
package app.dto;

import com.syvino.nationalexpress.domain.model.PaymentMethod;
import com.syvino.nationalexpress.presentation.booking.BookingFragment;
import com.syvino.nationalexpress.presentation.model.PassengerData;

import com.syvino.nationalexpress.presentation.model.SelectedFare;

import java.io.Serializable;
import java.util.ArrayList;

import model.ClientInfo;
import model.PaymentType;

import org.joda.time.DateTime;

public class Booking implements Serializable {

    private String                                 duration;
    private String                                 origin,
            destination;
    private String                                 departureStop,
            arrivalStop;
    /**
     * Both counts start at -1, and no method in this class assigns them, so getAdultCount and
     * getChildCount return -1.
     */
    private int                                    adultCount       = -1,
            childCount       = -1;
    private ArrayList<String>                      extras;
    /**
     * The setters store the DateTime the caller passes, time zone included, with no conversion.
     */
    private DateTime                               outboundDate,
            returnDate;
    private PaymentType                            passengers;
    private BookingFragment.TripType               fareClass;

    private TravelSummary                          outboundSummary;
    private TravelSummary                          returnSummary;

    private String                                 promoCode        = "";

    private Passenger                              outboundJourney;
    private Passenger                              returnJourney;

    private BookingFragment.RouteType              seatType;

    /**
     * cart and bookingReference, like passengers, duration and promoCode, have getters but no
     * setter in this class.
     */
    private ClientInfo                             cart;
    private String                                 bookingReference;

    /**
     * Four slots by default. setPassengerCounts swaps in the caller's array of any length, and
     * getPassengerCounts returns that same array, so writes through it change the booking.
     */
    private int[]                                  passengerCounts  = new int[4];

    /**
     * Five slots by default, replaced and handed out by reference the same way as passengerCounts.
     */
    private int[]                                  seatCounts       = new int[5];

    public String getDuration() {
        return duration;
    }

    public ArrayList<String> getExtras() {
        return extras;
    }

    public DateTime getOutboundDate() {
        return outboundDate;
    }

    public DateTime getReturnDate() {
        return returnDate;
    }

    public String getDestination() {
        return destination;
    }

    public String getArrivalStop() {
        return arrivalStop;
    }

    public String getOrigin() {
        return origin;
    }

    public String getDepartureStop() {
        return departureStop;
    }

    public BookingFragment.TripType getFareClass() {
        return fareClass;
    }

    public int getAdultCount() {
        return adultCount;
    }

    public int[] getSeatCounts() {
        return seatCounts;
    }

    public PaymentType getPassengers() {
        return passengers;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show up through
     * getExtras.
     */
    public void setExtras(ArrayList<String> extras) {
        this.extras = extras;
    }

    public void setPassengerCounts(int[] passengerCounts) {
        this.passengerCounts = passengerCounts;
    }

    public void setOutboundDate(DateTime date) {
        this.outboundDate = date;
    }

    public void setReturnDate(DateTime date) {
        this.returnDate = date;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setArrivalStop(String arrivalDescription) {
        this.arrivalStop = arrivalDescription;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setDepartureStop(String departureDescription) {
        this.departureStop = departureDescription;
    }

    public void setSeatType(BookingFragment.RouteType seatType) {
        this.seatType = seatType;
    }

    public void setOutboundJourney(Passenger outboundJourney) {
        this.outboundJourney = outboundJourney;
    }

    public void setReturnJourney(Passenger returnJourney) {
        this.returnJourney = returnJourney;
    }

    public TravelSummary getOutboundSummary() {
        return outboundSummary;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public BookingFragment.RouteType getSeatType() {
        return seatType;
    }

    public Passenger getOutboundJourney() {
        return outboundJourney;
    }

    public Passenger getReturnJourney() {
        return returnJourney;
    }

    public ClientInfo getCart() {
        return cart;
    }

    /**
     * Returns null on every call, so callers must not dereference the result.
     */
    public FareBreakdown getFareBreakdown() {
        return null;
    }

    /**
     * Also returns null on every call, like getFareBreakdown.
     */
    public PriceQuote getPriceQuote() {
        return null;
    }

    public String getBookingReference() {
        return bookingReference;
    }

    public int getChildCount() {
        return childCount;
    }

    public int[] getPassengerCounts() {
        return passengerCounts;
    }

    public void setSeatCounts(int[] seatCount) {
        this.seatCounts = seatCount;
    }

    public void setFareClass(BookingFragment.TripType fareClass) {
        this.fareClass = fareClass;
    }

    public TravelSummary getReturnSummary() {
        return returnSummary;
    }

    // Set by the passenger and payment screens.
    private PaymentMethod                          paymentMethod;
    /**
     * Created with the booking and never reassigned, so getPaymentDetails never returns null and
     * callers fill the returned object in place.
     */
    private PaymentDetails                         paymentDetails   = new PaymentDetails();
    private String                                 paymentReference;
    private String                                 passengerName;
    private PassengerData                          passenger;
    /**
     * Also never reassigned; setSelectedFare writes its total into this same basket, which
     * getBasket hands out.
     */
    private Basket                                 basket           = new Basket();

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public PaymentDetails getPaymentDetails() {
        return paymentDetails;
    }

    public String getPaymentReference() {
        return paymentReference;
    }

    public void setPaymentReference(String paymentReference) {
        this.paymentReference = paymentReference;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public PassengerData getPassenger() {
        return passenger;
    }

    public void setPassenger(PassengerData passenger) {
        this.passenger = passenger;
    }

    public Basket getBasket() {
        return basket;
    }


    // Set by the journeys screen: the depart (0) or arrive (1) indicator of a page of earlier or
    // later journeys, -1 until one is asked for.
    private int                                    outboundOffset   = -1,
            inboundOffset    = -1;
    /**
     * These four ids have setters only; nothing in this class reads them back.
     */
    private String                                 outboundJourneyId,
            outboundFareId,
            inboundJourneyId,
            inboundFareId;

    public void setOutboundSummary(TravelSummary outboundSummary) {
        this.outboundSummary = outboundSummary;
    }

    public void setReturnSummary(TravelSummary returnSummary) {
        this.returnSummary = returnSummary;
    }

    public int getOutboundOffset() {
        return outboundOffset;
    }

    public int getInboundOffset() {
        return inboundOffset;
    }

    /**
     * Any int is stored as given; nothing checks for the 0, 1 or -1 values described above.
     */
    public void setOutboundOffset(int outboundOffset) {
        this.outboundOffset = outboundOffset;
    }

    public void setInboundOffset(int inboundOffset) {
        this.inboundOffset = inboundOffset;
    }

    public void setOutboundJourneyId(String outboundJourneyId) {
        this.outboundJourneyId = outboundJourneyId;
    }

    public void setOutboundFareId(String outboundFareId) {
        this.outboundFareId = outboundFareId;
    }

    public void setInboundJourneyId(String inboundJourneyId) {
        this.inboundJourneyId = inboundJourneyId;
    }

    public void setInboundFareId(String inboundFareId) {
        this.inboundFareId = inboundFareId;
    }

    // Set by the fares screen.
    private String                                 fareId;
    /**
     * Set by a separate call from fareId, and nothing here keeps the two in step.
     */
    private SelectedFare                           selectedFare;

    public String getFareId() {
        return fareId;
    }

    public void setFareId(String fareId) {
        this.fareId = fareId;
    }

    public SelectedFare getSelectedFare() {
        return selectedFare;
    }

    /** The basket then holds the fare with its fees; the extras screen adds to that total. */
    public void setSelectedFare(SelectedFare selectedFare) {
        // The fare is stored before the strings are parsed, so a null or non-numeric price or fee
        // throws after the fare is replaced, and the basket keeps its old total.
        this.selectedFare = selectedFare;
        // Adds price, booking fee and distribution fee as doubles and formats the sum with two
        // decimals; Locale.UK keeps a dot as the separator. For example "12.50", "1.00" and "0.25"
        // give a total of "13.75".
        basket.setTotalPrice(String.format(java.util.Locale.UK, "%.2f", Double.parseDouble(selectedFare.getPrice())
                + Double.parseDouble(selectedFare.getBookingFee()) + Double.parseDouble(selectedFare.getDistributionFee())));
    }
}
