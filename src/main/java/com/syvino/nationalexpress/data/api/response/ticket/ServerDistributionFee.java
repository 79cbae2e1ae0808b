package com.syvino.nationalexpress.data.api.response.ticket;

import d3.c_2;

/**
 * price is a String. No currency or number format is enforced here.
 */
public class ServerDistributionFee {

	@c_2("name")
	public String name;

	@c_2("price")
	public String price;

	public ServerDistributionFee() {
	}

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}
}
