package com.syvino.nationalexpress.data.api.response.ticket;

import d3.c_2;

public class ServerExtraTicket {

	/**
	 * The field called name carries the annotation title, not name.
	 */
	@c_2("title")
	public String name;

	@c_2("price")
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
