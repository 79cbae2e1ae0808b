package com.syvino.nationalexpress.data.api.response.stops;

import com.syvino.nationalexpress.data.api.response.ServerResponseParent;

import d3.c_2;

/**
 * Stop-list payload under ServerResponseParent. getResponse returns null if nothing was set.
 */
public class ServerStopResponse extends ServerResponseParent {

	@c_2("response")
	private ServerStopResponseObject response;

	public ServerStopResponseObject getResponse() {
		return response;
	}
}
