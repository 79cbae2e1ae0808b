/*
 * Top-level ticket reply, reached as getResponse().getTicket(); it extends ServerResponseParent
 * and adds the "response" object.
 */
package com.syvino.nationalexpress.data.api.response.ticket;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import com.google.gson.annotations.SerializedName;

public class ServerTicketResponse extends ServerResponseParent {

	/**
	 * Null when the reply has no "response" key.
	 */
	@SerializedName("response")
	private ServerTicketResponseObject response;

	public ServerTicketResponseObject getResponse() {
		return response;
	}
}
