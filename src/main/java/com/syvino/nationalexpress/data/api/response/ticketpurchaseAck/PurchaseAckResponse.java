/*
 * Gson-bound wrapper for a purchase acknowledgement reply: the JSON object under the key
 * "response" is read into a PurchaseAckResponseObject, alongside whatever fields the parent class
 * maps.
 */
package com.syvino.nationalexpress.data.api.response.ticketpurchaseAck;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchaseAckResponse extends ServerResponseParent{

	@Expose
	@SerializedName("response")
	private PurchaseAckResponseObject response;

	public PurchaseAckResponseObject getResponse() {
		return response;
	}

	public void setResponse(PurchaseAckResponseObject response) {
		this.response = response;
	}
}
