package com.syvino.nationalexpress.data.api.response.ticket;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import d3.c_2;

/**
 * Ticket payload under ServerResponseParent. The ticket itself sits one level deeper, in
 * ServerTicketResponseObject.
 */
public class ServerTicketResponse extends ServerResponseParent {

	@c_2("response")
	private ServerTicketResponseObject response;

	public ServerTicketResponseObject getResponse() {
		return response;
	}
}
