package com.syvino.nationalexpress.data.api.response.stops;

import d3.c_2;

import java.util.List;

public class ServerStopResponseObject {

	@c_2("stops")
	private List<ServerStop> stops;

	/**
	 * Returns the stored list itself, so changes to it show through here. Returns null if unset.
	 */
	public List<ServerStop> getStops() {
		return stops;
	}
}
