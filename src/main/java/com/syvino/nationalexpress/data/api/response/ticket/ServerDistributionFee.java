/*
 * One named distribution fee inside a ticket's price summary, with its price kept as the server's
 * String.
 */
package com.syvino.nationalexpress.data.api.response.ticket;

import com.google.gson.annotations.SerializedName;

public class ServerDistributionFee {

	@SerializedName("name")
	public String name;

	@SerializedName("price")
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
