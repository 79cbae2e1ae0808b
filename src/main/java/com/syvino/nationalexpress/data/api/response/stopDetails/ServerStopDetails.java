/*
 * Wraps the stop-details payload, turning the JSON "stopDetails" object into a
 * ServerStopDetailsData.
 */
package com.syvino.nationalexpress.data.api.response.stopDetails;

import com.google.gson.annotations.SerializedName;

public class ServerStopDetails{

	@SerializedName("stopDetails")
	private ServerStopDetailsData stopDetails;

	public ServerStopDetailsData getStopDetails() {
		return stopDetails;
	}
}
