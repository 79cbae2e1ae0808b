package com.syvino.nationalexpress.data.api.response.ticket;

import d3.c_2;

/**
 * Counts per passenger category. As ints, unset categories read as 0, so the total is the plain
 * sum of all six.
 */
public class ServerPassengersTicket {

	@c_2("adults")
	public int adults;

	@c_2("children")
	public int children;

	@c_2("concessionary")
	public int concessionary;

	@c_2("infants")
	public int infants;

	@c_2("seniors")
	public int seniors;

	@c_2("youngPersons")
	public int youngPersons;

	public ServerPassengersTicket() {
	}

	public int getAdults() {
		return adults;
	}

	public int getChildren() {
		return children;
	}

	public int getConcessionary() {
		return concessionary;
	}

	public int getInfants() {
		return infants;
	}

	public int getSeniors() {
		return seniors;
	}

	public int getYoungPersons() {
		return youngPersons;
	}
}
