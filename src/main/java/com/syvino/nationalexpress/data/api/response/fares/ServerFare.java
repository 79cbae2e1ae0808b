/*
 * Fare details parsed from JSON: a booking fee and a distribution fee, each a ServerFareFee, plus
 * a list of ServerFareInfo entries under "fares". The setters replace whole references, so a
 * caller can build or patch an instance after parsing. A different class with the same simple name
 * exists in the journeys package, so the import decides which one is meant.
 */
package com.syvino.nationalexpress.data.api.response.fares;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServerFare {

    @SerializedName("bookingFee")
    private ServerFareFee bookingFee;
    @SerializedName("distributionFee")
    private ServerFareFee distributionFee;
    @SerializedName("fares")
    private List<ServerFareInfo> fares;

    public ServerFareFee getBookingFee() {
        return bookingFee;
    }

    public ServerFareFee getDistributionFee() {
        return distributionFee;
    }

    public List<ServerFareInfo> getFares() {
        return fares;
    }

    public void setBookingFee(ServerFareFee bookingFee) {
        this.bookingFee = bookingFee;
    }

    public void setDistributionFee(ServerFareFee distributionFee) {
        this.distributionFee = distributionFee;
    }

    public void setFares(List<ServerFareInfo> fares) {
        this.fares = fares;
    }
}
