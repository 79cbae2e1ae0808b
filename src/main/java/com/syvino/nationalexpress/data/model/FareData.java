/*
 * Serializable fare bundle: the list of fares plus two FeeDetails, one for the booking fee and one
 * for the distribution fee. Any of the three stays null until its setter runs.
 */
package com.syvino.nationalexpress.data.model;

import java.io.Serializable;
import java.util.List;

public class FareData implements Serializable {

    private List<Fare> fares;
    private FeeDetails bookingFee;
    private FeeDetails distributionFee;

    public List<Fare> getFares() {
        return fares;
    }

    public void setFares(List<Fare> fares) {
        this.fares = fares;
    }

    public FeeDetails getBookingFee() {
        return bookingFee;
    }

    public void setBookingFee(FeeDetails bookingFee) {
        this.bookingFee = bookingFee;
    }

    public FeeDetails getDistributionFee() {
        return distributionFee;
    }

    public void setDistributionFee(FeeDetails distributionFee) {
        this.distributionFee = distributionFee;
    }
}
