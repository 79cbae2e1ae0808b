/*
 * Passenger counts per fare category for a ticket, one int per JSON key.
 */
package com.syvino.nationalexpress.data.api.response.ticket;

import com.google.gson.annotations.SerializedName;

public class ServerPassengersTicket {

	/**
	 * Each count is a primitive, so a category missing from the reply reads as 0, not null. No
	 * total is stored; a caller who wants one sums the six getters, so 2 adults plus 1 child gives
	 * 3.
	 */
	@SerializedName("adults")
	public int adults;

	@SerializedName("children")
	public int children;

	@SerializedName("concessionary")
	public int concessionary;

	@SerializedName("infants")
	public int infants;

	@SerializedName("seniors")
	public int seniors;

	@SerializedName("youngPersons")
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
