/*
 * Mutable, serializable holder of every part of a booking request, filled field by field through
 * setters. Nothing is validated or defaulted beyond Java's own defaults: ints start at 0 and
 * object fields, including the lists, at null. Getters hand back the stored objects, so changing a
 * returned list or count object changes this booking.
 */
package model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The booking as sent to the server: route, dates, counts, chosen journeys and fare, passenger and payment.
 */
public class BookingDetails implements Serializable {

    private String originId;
    private String destinationId;
    /**
     * Plain int, so an unset indicator cannot be told apart from a value of 0.
     */
    private int outboundDepartArrivalIndicator;
    /**
     * Dates travel as strings; their format is set by whoever fills them.
     */
    private String outboundDate;
    private String inboundDate;
    private int inboundDepartArrivalIndicator;
    /**
     * A Boolean rather than boolean, so it has three states: true, false and unset null.
     */
    private Boolean inbound;
    /**
     * Count objects held by reference; setter and getter neither copy nor check them.
     */
    private CoachcardCounts coachcards;
    private PassengerCounts passengerCounts;
    /**
     * Plain int with no range check; 0 until setJourneyType runs.
     */
    private int journeyType;
    /**
     * Journey ids chosen for each direction; each stays null until its setter runs.
     */
    private String outboundJourneyId;
    private String inboundJourneyId;
    /**
     * Declared as List, while coachcardNumbers and extras are ArrayList; setters accept any list
     * of the declared type.
     */
    private List<String> brands;
    private String fareType;
    /**
     * The passenger object itself is stored, so editing it after setPassenger edits this booking's
     * passenger.
     */
    private Passenger passenger;
    /**
     * Stored as the caller's list; later additions by that caller show up in the booking.
     */
    private ArrayList<String> coachcardNumbers;
    private PaymentType paymentType;
    private List<String> billingAddresses;
    /**
     * Device and app data for the request, held by reference like the other nested objects.
     */
    private ClientInfo clientInfo;
    private ArrayList<String> extras;
    /**
     * Duration kept as a free-form string.
     */
    private String duration;

    public String getOriginId() {
        return originId;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    public String getDestinationId() {
        return destinationId;
    }

    public void setDestinationId(String destinationId) {
        this.destinationId = destinationId;
    }

    public int getOutboundDepartArrivalIndicator() {
        return outboundDepartArrivalIndicator;
    }

    public void setOutboundDepartArrivalIndicator(int outboundDepartArrivalIndicator) {
        this.outboundDepartArrivalIndicator = outboundDepartArrivalIndicator;
    }

    public String getOutboundDate() {
        return outboundDate;
    }

    public void setOutboundDate(String outboundDate) {
        this.outboundDate = outboundDate;
    }

    public String getInboundDate() {
        return inboundDate;
    }

    public void setInboundDate(String inboundDate) {
        this.inboundDate = inboundDate;
    }

    public int getInboundDepartArrivalIndicator() {
        return inboundDepartArrivalIndicator;
    }

    public void setInboundDepartArrivalIndicator(int inboundDepartArrivalIndicator) {
        this.inboundDepartArrivalIndicator = inboundDepartArrivalIndicator;
    }

    public Boolean getInbound() {
        return inbound;
    }

    public void setInbound(Boolean inbound) {
        this.inbound = inbound;
    }

    public CoachcardCounts getCoachcards() {
        return coachcards;
    }

    public void setCoachcards(CoachcardCounts coachcards) {
        this.coachcards = coachcards;
    }

    public PassengerCounts getPassengerCounts() {
        return passengerCounts;
    }

    public void setPassengerCounts(PassengerCounts passengerCounts) {
        this.passengerCounts = passengerCounts;
    }

    public int getJourneyType() {
        return journeyType;
    }

    public void setJourneyType(int journeyType) {
        this.journeyType = journeyType;
    }

    public String getOutboundJourneyId() {
        return outboundJourneyId;
    }

    public void setOutboundJourneyId(String outboundJourneyId) {
        this.outboundJourneyId = outboundJourneyId;
    }

    public String getInboundJourneyId() {
        return inboundJourneyId;
    }

    public void setInboundJourneyId(String inboundJourneyId) {
        this.inboundJourneyId = inboundJourneyId;
    }

    public List<String> getBrands() {
        return brands;
    }

    public void setBrands(List<String> brands) {
        this.brands = brands;
    }

    public String getFareType() {
        return fareType;
    }

    public void setFareType(String fareType) {
        this.fareType = fareType;
    }

    public Passenger getPassenger() {
        return passenger;
    }

    public void setPassenger(Passenger passenger) {
        this.passenger = passenger;
    }

    public ArrayList<String> getCoachcardNumbers() {
        return coachcardNumbers;
    }

    public void setCoachcardNumbers(ArrayList<String> coachcardNumbers) {
        this.coachcardNumbers = coachcardNumbers;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public List<String> getBillingAddresses() {
        return billingAddresses;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    public ArrayList<String> getExtras() {
        return extras;
    }

    public void setExtras(ArrayList<String> extras) {
        this.extras = extras;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
