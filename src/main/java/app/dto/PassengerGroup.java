/*
 * Serializable group holding two Passenger references, an int array and two int counts. Several
 * setters write the same fields under other names: setOrigin and setLeadPassenger share
 * leadPassenger, setDestination and setSecondPassenger share secondPassenger, and
 * setPassengerCounts and setSeatNumbers share seatNumbers, so the last call wins.
 */
package app.dto;

import java.io.Serializable;

public class PassengerGroup implements Serializable {

    private Passenger leadPassenger;

    public Passenger getLeadPassenger() {
        return leadPassenger;
    }

    public Passenger getSecondPassenger() {
        return secondPassenger;
    }

    public int[] getSeatNumbers() {
        return seatNumbers;
    }

    private Passenger secondPassenger;

    /**
     * Null until one of its two setters runs; the array is stored by reference, not copied.
     */
    private int seatNumbers[];

    /**
     * adults and children default to 0, and setDifferentLocations and setJourneyType overwrite
     * them as well as their own setters.
     */
    private int adults;

    public int getAdults() {
        return adults;
    }

    public int getChildren() {
        return children;
    }

    private int children;

    public void setLeadPassenger(Passenger leadPassenger) {
        this.leadPassenger = leadPassenger;
    }

    public void setSecondPassenger(Passenger secondPassenger) {
        this.secondPassenger = secondPassenger;
    }

    public void setSeatNumbers(int[] seatNumbers) {
        this.seatNumbers = seatNumbers;
    }

    public void setAdults(int adults) {
        this.adults = adults;
    }

    public void setChildren(int children) {
        this.children = children;
    }

    public void setOrigin(Passenger origin) {
        this.leadPassenger = origin;
    }

    public void setDestination(Passenger destination) {
        this.secondPassenger = destination;
    }

    /** The TripType ordinal is kept as children. */
    public void setJourneyType(int journeyType) {
        this.children = journeyType;
    }

    /** The RouteType ordinal is kept as adults. */
    public void setDifferentLocations(int differentLocations) {
        this.adults = differentLocations;
    }

    public void setPassengerCounts(int[] passengerCounts) {
        this.seatNumbers = passengerCounts;
    }
}
