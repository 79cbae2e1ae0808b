/*
 * Serializable leg of a journey: departure and arrival stops, service info and a web view link.
 * Aliases read the same fields: getOrigin, getDepartureStop and getStop return departure;
 * getDestination and getArrivalStop return arrival; getTrackingUrl returns webViewUrl.
 */
package model;

import java.io.Serializable;

public class JourneyLeg implements Serializable {

    private JourneyStop departure;
    private JourneyStop arrival;
    private FlightInfo flight;
    private String webViewUrl;

    public JourneyStop getDeparture() {
        return departure;
    }

    public void setDeparture(JourneyStop departure) {
        this.departure = departure;
    }

    public JourneyStop getArrival() {
        return arrival;
    }

    public void setArrival(JourneyStop arrival) {
        this.arrival = arrival;
    }

    /**
     * Only setter for flight; it is read back through getFlightInfo.
     */
    public void setFlight(FlightInfo flight) {
        this.flight = flight;
    }

    public String getWebViewUrl() {
        return webViewUrl;
    }

    public void setWebViewUrl(String webViewUrl) {
        this.webViewUrl = webViewUrl;
    }

    public JourneyStop getOrigin() {
        return departure;
    }

    public JourneyStop getDepartureStop() {
        return departure;
    }

    public JourneyStop getStop() {
        return departure;
    }

    public JourneyStop getDestination() {
        return arrival;
    }

    public JourneyStop getArrivalStop() {
        return arrival;
    }

    public FlightInfo getFlightInfo() {
        return flight;
    }

    public String getTrackingUrl() {
        return webViewUrl;
    }
}
