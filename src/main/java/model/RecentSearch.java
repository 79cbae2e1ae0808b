/*
 * Serializable search record of two ints, two Location2 ends and an int array, with aliases that
 * reach the same five fields. journeyType is written by setJourneyType or setType and read by
 * getJourneyType, getDirection and getAdults; travelType is written by setTravelType or setCount
 * and read by getTravelType, getMode and getChildren.
 */
package model;

import java.io.Serializable;

/**
 * A recent booking search: the route type (journeyType), the trip type (travelType) and the passenger counts.
 */
public class RecentSearch implements Serializable {

    private int journeyType;
    /**
     * from and to are also readable as getOrigin/getLeadPassenger and
     * getDestination/getSecondPassenger, and stay null until set.
     */
    private Location2 from;
    private Location2 to;
    private int travelType;
    /**
     * The array itself is stored and returned, not copied, so changing an element through
     * getPassengerCounts, getSeatNumbers or getDates alters this search; it is null until set.
     */
    private int[] passengerCounts;

    public int getJourneyType() {
        return journeyType;
    }

    public void setJourneyType(int journeyType) {
        this.journeyType = journeyType;
    }

    public Location2 getFrom() {
        return from;
    }

    public void setFrom(Location2 from) {
        this.from = from;
    }

    public Location2 getTo() {
        return to;
    }

    public void setTo(Location2 to) {
        this.to = to;
    }

    public int getTravelType() {
        return travelType;
    }

    public void setTravelType(int travelType) {
        this.travelType = travelType;
    }

    public int[] getPassengerCounts() {
        return passengerCounts;
    }

    public void setPassengerCounts(int[] passengerCounts) {
        this.passengerCounts = passengerCounts;
    }

    public void setType(int journeyType) {
        this.journeyType = journeyType;
    }

    public int getDirection() {
        return journeyType;
    }

    public int getAdults() {
        return journeyType;
    }

    public void setOrigin(Location2 from) {
        this.from = from;
    }

    public Location2 getOrigin() {
        return from;
    }

    public Location2 getLeadPassenger() {
        return from;
    }

    public void setDestination(Location2 to) {
        this.to = to;
    }

    public Location2 getDestination() {
        return to;
    }

    public Location2 getSecondPassenger() {
        return to;
    }

    public void setCount(int travelType) {
        this.travelType = travelType;
    }

    public int getMode() {
        return travelType;
    }

    public int getChildren() {
        return travelType;
    }

    public void setSeatNumbers(int[] passengerCounts) {
        this.passengerCounts = passengerCounts;
    }

    public int[] getSeatNumbers() {
        return passengerCounts;
    }

    public int[] getDates() {
        return passengerCounts;
    }
}
