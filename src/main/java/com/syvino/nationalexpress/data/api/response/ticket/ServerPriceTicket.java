package com.syvino.nationalexpress.data.api.response.ticket;

import d3.c_2;

import java.util.List;

/**
 * All amounts are unparsed Strings. extras and distribution stay null when unset, so check them
 * before iterating or reading the fee.
 */
public class ServerPriceTicket {

	@c_2("booking")
	public String booking;

	@c_2("distribution")
	public ServerDistributionFee distribution;

	@c_2("extras")
	public List<ServerExtraTicket> extras;

	@c_2("priceFareGross")
	public String priceFareGross;

	@c_2("priceFareNet")
	public String priceFareNet;

	@c_2("totalPaidPrice")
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
