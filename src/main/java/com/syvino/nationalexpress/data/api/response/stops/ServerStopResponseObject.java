/*
 * Inner body of the stops reply; Gson maps the JSON "stops" array into a ServerStop list.
 */
package com.syvino.nationalexpress.data.api.response.stops;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServerStopResponseObject {

	@SerializedName("stops")
	private List<ServerStop> stops;

	public List<ServerStop> getStops() {
		return stops;
	}
}
