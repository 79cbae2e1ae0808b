package com.syvino.nationalexpress.data.api.response.stopDetails;

import d3.c_2;

/**
 * Holds one ServerStopDetailsData. getStopDetails returns null if it was never set.
 */
public class ServerStopDetails{

	@c_2("stopDetails")
	private ServerStopDetailsData stopDetails;

	public ServerStopDetailsData getStopDetails() {
		return stopDetails;
	}
}
