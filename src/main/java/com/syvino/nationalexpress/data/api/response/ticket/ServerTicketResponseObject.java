package com.syvino.nationalexpress.data.api.response.ticket;

import d3.c_2;

/**
 * Holds one ServerTicket. getTicket returns null when nothing was assigned.
 */
public class ServerTicketResponseObject {

	@c_2("ticket")
	private ServerTicket ticket;

	public ServerTicket getTicket() {
		return ticket;
	}
}
