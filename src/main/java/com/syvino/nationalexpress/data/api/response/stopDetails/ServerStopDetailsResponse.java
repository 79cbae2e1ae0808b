/*
 * Top-level stop-details reply, reached as getResponse().getStopDetails(); it extends
 * ServerResponseParent and adds the JSON "response" object.
 */
package com.syvino.nationalexpress.data.api.response.stopDetails;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import com.google.gson.annotations.SerializedName;

public class ServerStopDetailsResponse extends ServerResponseParent {

	/**
	 * Null when the reply has no "response" key.
	 */
	@SerializedName("response")
	private ServerStopDetails response;

	public ServerStopDetails getResponse() {
		return response;
	}
}
