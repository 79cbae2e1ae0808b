/*
 * Top-level stops reply, reached as getResponse().getStops(); it extends ServerResponseParent and
 * adds the "response" object that holds the stop list.
 */
package com.syvino.nationalexpress.data.api.response.stops;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import com.google.gson.annotations.SerializedName;

public class ServerStopResponse extends ServerResponseParent {

	@SerializedName("response")
	private ServerStopResponseObject response;

	public ServerStopResponseObject getResponse() {
		return response;
	}
}
