/*
 * Describes one stop in the stops list, filled by Gson from JSON, with coordinates and route count
 * kept as Strings.
 */
package com.syvino.nationalexpress.data.api.response.stops;

import com.google.gson.annotations.SerializedName;

public class ServerStop {

	@SerializedName("direction")
	public String direction;

	/**
	 * Read from the "busStopId" key, not "id".
	 */
	@SerializedName("busStopId")
	public String id;

	/**
	 * Latitude and longitude stay Strings, so callers must parse them before any numeric use.
	 */
	@SerializedName("lat")
	public String lat;

	@SerializedName("lon")
	public String lon;

	/**
	 * Filled from "ticketName", so getName() returns that value, not "title".
	 */
	@SerializedName("ticketName")
	public String name;

	@SerializedName("numRoutes")
	public String numRoutes;

	@SerializedName("subtitle")
	public String subtitle;

	@SerializedName("title")
	public String title;

	public ServerStop() {
	}

	public String getDirection() {
		return direction;
	}

	public String getId() {
		return id;
	}

	public String getLat() {
		return lat;
	}

	public String getLon() {
		return lon;
	}

	public String getName() {
		return name;
	}

	public String getNumRoutes() {
		return numRoutes;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getTitle() {
		return title;
	}
}
