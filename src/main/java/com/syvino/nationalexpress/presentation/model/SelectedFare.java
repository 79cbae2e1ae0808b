/*
 * Holds the chosen fare's price and two fees as text, each null until its setter runs.
 */
package com.syvino.nationalexpress.presentation.model;

import java.io.Serializable;

/**
 * The fare chosen on the fares screen, with the fees it carries.
 */
public class SelectedFare implements Serializable {

    private String price;
    /**
     * A plain amount string, unlike FareData's FeeDetails, which also carries a type.
     */
    private String bookingFee;
    private String distributionFee;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBookingFee() {
        return bookingFee;
    }

    public void setBookingFee(String bookingFee) {
        this.bookingFee = bookingFee;
    }

    public String getDistributionFee() {
        return distributionFee;
    }

    public void setDistributionFee(String distributionFee) {
        this.distributionFee = distributionFee;
    }
}
