package com.syvino.nationalexpress.data.api.response.stops;

import d3.c_2;

/**
 * Coordinates and the route count are Strings and must be parsed before any numeric use.
 */
public class ServerStop {

	@c_2("direction")
	public String direction;

	/**
	 * The annotation names busStopId and ticketName differ from the field names id and name.
	 */
	@c_2("busStopId")
	public String id;

	@c_2("lat")
	public String lat;

	@c_2("lon")
	public String lon;

	@c_2("ticketName")
	public String name;

	@c_2("numRoutes")
	public String numRoutes;

	@c_2("subtitle")
	public String subtitle;

	@c_2("title")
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
