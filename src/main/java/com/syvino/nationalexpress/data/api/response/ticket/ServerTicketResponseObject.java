/*
 * Inner body of the ticket reply, wrapping the JSON "ticket" object as a ServerTicket.
 */
package com.syvino.nationalexpress.data.api.response.ticket;

import com.google.gson.annotations.SerializedName;

public class ServerTicketResponseObject {

	@SerializedName("ticket")
	private ServerTicket ticket;

	public ServerTicket getTicket() {
		return ticket;
	}
}
