/*
 * Gson body of a booking request, where each field maps to a JSON key through @SerializedName. The
 * class has setters only, so callers fill it in and hand it to Gson. It nests other request types
 * for coach cards, passenger details, passenger counts and payment. Object fields left unset stay
 * null, and Gson leaves them out by default. Int fields left unset are still written, as 0.
 */
package com.syvino.nationalexpress.data.api.request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ServerRequestBooking {

    /**
     * Declared as a plain List, while the other list fields here are typed as ArrayList.
     */
    @SerializedName("brands")
    private List<String> mBrands;
    /**
     * Card numbers as strings, kept apart from the per-type card counts in mCoachcards.
     */
    @SerializedName("coachCardNumbers")
    private ArrayList<String> mCoachcardNumbers;
    /**
     * Counts of coach cards by type, reusing the type from the priced-journeys request.
     */
    @SerializedName("coachCards")
    private ServerRequestGetPricedJourneysCoachcard mCoachcards;
    @SerializedName("destinationId")
    private String mDestinationId;
    @SerializedName("device")
    private String mDevice;
    /**
     * The key is deviceID with a capital D at the end, while the purchase acknowledgement body
     * spells it deviceId.
     */
    @SerializedName("deviceID")
    private String mDeviceId;
    @SerializedName("extras")
    private ArrayList<String> mExtras;
    /**
     * Sent under the JSON key fareCode; the annotation, not the Java name, sets the wire name.
     */
    @SerializedName("fareCode")
    private String mFareType;
    @SerializedName("idapp")
    private String mIdApp;
    /**
     * A boxed Boolean, so leaving it null drops the key instead of sending false.
     */
    @SerializedName("inbound")
    private Boolean mInbound;
    @SerializedName("inboundDate")
    private String mInboundDate;
    /**
     * A primitive int, so an unset indicator goes out as 0.
     */
    @SerializedName("inboundDepartArrivalIndicator")
    private int mInboundDepartArrivalIndicator;
    @SerializedName("inboundJourneyId")
    private String mInboundJourneyId;
    /**
     * Also a primitive int, written as 0 when the caller never sets it.
     */
    @SerializedName("journeyType")
    private int mJourneyType;
    @SerializedName("model")
    private String mModel;
    /**
     * Spelled notificationID here, but notificationId in the purchase acknowledgement body.
     */
    @SerializedName("notificationID")
    private String mNotificationId;
    @SerializedName("originId")
    private String mOriginId;
    @SerializedName("outboundDate")
    private String mOutboundDate;
    /**
     * Outbound counterpart of the inbound indicator, also 0 when left unset.
     */
    @SerializedName("outboundDepartArrivalIndicator")
    private int mOutboundDepartArrivalIndicator;
    @SerializedName("outboundJourneyId")
    private String mOutboundJourneyId;
    @SerializedName("passenger")
    private ServerRequestPassenger mPassenger;
    /**
     * Passenger counts by category, nested under passengerSummary.
     */
    @SerializedName("passengerSummary")
    private ServerRequestGetPricedJourneysPassengers mPassengerSummary;
    /**
     * Payment details, with one nested object for each provider.
     */
    @SerializedName("payment")
    private ServerRequestPaymentMethod mPaymentMethod;
    @SerializedName("source")
    private String mSource;
    @SerializedName("versionApp")
    private String mVersionApp;
    /**
     * The key versionSO uses capital letters here, while the purchase acknowledgement sends
     * versionSo.
     */
    @SerializedName("versionSO")
    private String mVersionSO;

    /**
     * Every setter stores the given reference without copying it, so later changes to a passed
     * list show up in the serialized body.
     */
    public void setmBrands(List<String> mBrands) {
        this.mBrands = mBrands;
    }

    public void setmCoachcardNumbers(ArrayList<String> coachCardNumbers) {
        this.mCoachcardNumbers = coachCardNumbers;
    }

    public void setmCoachcards(ServerRequestGetPricedJourneysCoachcard mCoachcards) {
        this.mCoachcards = mCoachcards;
    }

    public void setmDestinationId(String mDestinationId) {
        this.mDestinationId = mDestinationId;
    }

    public void setmDevice(String mDevice) {
        this.mDevice = mDevice;
    }

    public void setmDeviceId(String mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    public void setmExtras(ArrayList<String> mExtras) {
        this.mExtras = mExtras;
    }

    public void setmFareType(String mFareType) {
        this.mFareType = mFareType;
    }

    public void setmIdApp(String mIdApp) {
        this.mIdApp = mIdApp;
    }

    public void setmInbound(Boolean mInbound) {
        this.mInbound = mInbound;
    }

    public void setmInboundDate(String mInboundDate) {
        this.mInboundDate = mInboundDate;
    }

    public void setmInboundDepartArrivalIndicator(int mInboundDepartArrivalIndicator) {
        this.mInboundDepartArrivalIndicator = mInboundDepartArrivalIndicator;
    }

    public void setmInboundJourneyId(String mInboundJourneyId) {
        this.mInboundJourneyId = mInboundJourneyId;
    }

    public void setmJourneyType(int mJourneyType) {
        this.mJourneyType = mJourneyType;
    }

    public void setmModel(String mModel) {
        this.mModel = mModel;
    }

    public void setmNotificationId(String mNotificationId) {
        this.mNotificationId = mNotificationId;
    }

    public void setmOriginId(String mOriginId) {
        this.mOriginId = mOriginId;
    }

    public void setmOutboundDate(String mOutboundDate) {
        this.mOutboundDate = mOutboundDate;
    }

    public void setmOutboundDepartArrivalIndicator(int mOutboundDepartArrivalIndicator) {
        this.mOutboundDepartArrivalIndicator = mOutboundDepartArrivalIndicator;
    }

    public void setmOutboundJourneyId(String mOutboundJourneyId) {
        this.mOutboundJourneyId = mOutboundJourneyId;
    }

    public void setmPassenger(ServerRequestPassenger passenger) {
        this.mPassenger = passenger;
    }

    public void setmPassengerSummary(ServerRequestGetPricedJourneysPassengers mPassengerSummary) {
        this.mPassengerSummary = mPassengerSummary;
    }

    public void setmPaymentMethod(ServerRequestPaymentMethod paymentMethod) {
        this.mPaymentMethod = paymentMethod;
    }

    public void setmSource(String mSource) {
        this.mSource = mSource;
    }

    public void setmVersionApp(String mVersionApp) {
        this.mVersionApp = mVersionApp;
    }

    public void setmVersionSO(String mVersionSO) {
        this.mVersionSO = mVersionSO;
    }
}
