/*
 * One extra bought with a ticket; name is filled from the JSON "title" key and price stays a
 * String.
 */
package com.syvino.nationalexpress.data.api.response.ticket;

import com.google.gson.annotations.SerializedName;

public class ServerExtraTicket {

	@SerializedName("title")
	public String name;

	@SerializedName("price")
	public String price;

	public ServerExtraTicket() {
	}

	public String getName() {
		return name;
	}

	public String getPrice() {
		return price;
	}
}
