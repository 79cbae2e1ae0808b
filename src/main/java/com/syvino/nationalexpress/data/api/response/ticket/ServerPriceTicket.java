/*
 * Price summary of a ticket: the booking value, gross and net fare, total paid, the distribution
 * fee and any extras, with every amount kept as a String as Gson reads it.
 */
package com.syvino.nationalexpress.data.api.response.ticket;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServerPriceTicket {

	@SerializedName("booking")
	public String booking;

	@SerializedName("distribution")
	public ServerDistributionFee distribution;

	/**
	 * Null rather than empty when the reply has no "extras" key, so check it before iterating.
	 */
	@SerializedName("extras")
	public List<ServerExtraTicket> extras;

	/**
	 * Gross and net fares are not linked by any calculation here; both come straight from JSON.
	 */
	@SerializedName("priceFareGross")
	public String priceFareGross;

	@SerializedName("priceFareNet")
	public String priceFareNet;

	@SerializedName("totalPaidPrice")
	public String totalPaidPrice;

	public ServerPriceTicket() {
	}

	public String getBooking() {
		return booking;
	}

	public ServerDistributionFee getDistribution() {
		return distribution;
	}

	public List<ServerExtraTicket> getExtras() {
		return extras;
	}

	public String getPriceFareGross() {
		return priceFareGross;
	}

	public String getPriceFareNet() {
		return priceFareNet;
	}

	public String getTotalPaidPrice() {
		return totalPaidPrice;
	}
}
