package com.syvino.nationalexpress.data.api.response.ticketpurchaseAck;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import serialization.ExposedFieldMarker;
import serialization.JsonKey;

/**
 * Envelope for the purchase acknowledgement call. The payload sits under the "response" key, next
 * to whatever the parent response class maps.
 */
public class PurchaseAckResponse extends ServerResponseParent{

	/**
	 * Stays null when the reply has no "response" key, so callers must check before reading it.
	 */
	@ExposedFieldMarker
	@JsonKey("response")
	private PurchaseAckResponseObject response;

	public PurchaseAckResponseObject getResponse() {
		return response;
	}

	public void setResponse(PurchaseAckResponseObject response) {
		this.response = response;
	}
}
