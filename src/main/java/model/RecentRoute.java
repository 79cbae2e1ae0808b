/*
 * Serializable pair of departure and arrival strings with alias accessors: setName, getOrigin and
 * getStopCode reach departure, while setValue, getDestination and getStopName reach arrival, so
 * getStopName returns the arrival.
 */
package model;

import java.io.Serializable;

public class RecentRoute implements Serializable {

    /**
     * Null until set through setDeparture or setName.
     */
    private String departure;
    private String arrival;

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public String getArrival() {
        return arrival;
    }

    public void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public void setName(String departure) {
        this.departure = departure;
    }

    public String getOrigin() {
        return departure;
    }

    public String getStopCode() {
        return departure;
    }

    public void setValue(String arrival) {
        this.arrival = arrival;
    }

    public String getDestination() {
        return arrival;
    }

    public String getStopName() {
        return arrival;
    }
}
