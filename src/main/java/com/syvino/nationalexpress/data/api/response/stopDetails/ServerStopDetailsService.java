/*
 * Holds one service entry of the stop-details reply as Gson fills it from JSON, one field per key
 * of the same name. Every time value stays the raw String the server sent, so callers parse or
 * compare it themselves. Public setters also let entries be built or edited in code after parsing.
 */
package com.syvino.nationalexpress.data.api.response.stopDetails;

import com.google.gson.annotations.SerializedName;

public class ServerStopDetailsService{

	@SerializedName("arrivalName")
	public String arrivalName;

	@SerializedName("colourCode")
	public String colourCode;

	/**
	 * Arrival and departure each come as an expected and scheduled pair; nothing here compares the
	 * two, and isLate is read from JSON rather than derived from them.
	 */
	@SerializedName("datetimeArrivalExpected")
	public String datetimeArrivalExpected;

	@SerializedName("datetimeArrivalScheduled")
	public String datetimeArrivalScheduled;

	@SerializedName("datetimeDepartureExpected")
	public String datetimeDepartureExpected;

	@SerializedName("datetimeDepartureScheduled")
	public String datetimeDepartureScheduled;

	@SerializedName("departName")
	public String departName;

	@SerializedName("direction")
	public String direction;

	@SerializedName("etaId")
	public String etaId;

	/**
	 * A primitive, so a reply that omits "isLate" leaves it false rather than null; the getter is
	 * isLate() and the setter is setLate().
	 */
	@SerializedName("isLate")
	public boolean isLate;

	@SerializedName("journeyStartDate")
	public String journeyStartDate;

	/**
	 * Kept as a String next to journeyStartDate, with no parsing or range check on the hour.
	 */
	@SerializedName("journeyStartHour")
	public String journeyStartHour;

	/**
	 * Also a primitive that reads as false when absent; it is exposed as isLayover() and
	 * setLayover().
	 */
	@SerializedName("layover")
	public boolean layover;

	@SerializedName("serviceNumber")
	public String serviceNumber;

	public String getArrivalName() {
		return arrivalName;
	}

	public String getColourCode() {
		return colourCode;
	}

	public String getDatetimeArrivalExpected() {
		return datetimeArrivalExpected;
	}

	public String getDatetimeArrivalScheduled() {
		return datetimeArrivalScheduled;
	}

	public String getDatetimeDepartureExpected() {
		return datetimeDepartureExpected;
	}

	public String getDatetimeDepartureScheduled() {
		return datetimeDepartureScheduled;
	}

	public String getDepartName() {
		return departName;
	}

	public String getDirection() {
		return direction;
	}

	public String getEtaId() {
		return etaId;
	}

	public String getJourneyStartDate() {
		return journeyStartDate;
	}

	public String getJourneyStartHour() {
		return journeyStartHour;
	}

	public String getServiceNumber() {
		return serviceNumber;
	}

	public boolean isLate() {
		return isLate;
	}

	public boolean isLayover() {
		return layover;
	}

	/**
	 * Setters only assign, with no format or null check, so values written here reach callers
	 * exactly as given.
	 */
	public void setArrivalName(String arrivalName) {
		this.arrivalName = arrivalName;
	}

	public void setColourCode(String colourCode) {
		this.colourCode = colourCode;
	}

	public void setDatetimeArrivalExpected(String datetimeArrivalExpected) {
		this.datetimeArrivalExpected = datetimeArrivalExpected;
	}

	public void setDatetimeArrivalScheduled(String datetimeArrivalScheduled) {
		this.datetimeArrivalScheduled = datetimeArrivalScheduled;
	}

	public void setDatetimeDepartureExpected(String datetimeDepartureExpected) {
		this.datetimeDepartureExpected = datetimeDepartureExpected;
	}

	public void setDatetimeDepartureScheduled(String datetimeDepartureScheduled) {
		this.datetimeDepartureScheduled = datetimeDepartureScheduled;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public void setEtaId(String etaId) {
		this.etaId = etaId;
	}

	public void setJourneyStartDate(String journeyStartDate) {
		this.journeyStartDate = journeyStartDate;
	}

	public void setJourneyStartHour(String journeyStartHour) {
		this.journeyStartHour = journeyStartHour;
	}

	public void setLate(boolean isLate) {
		this.isLate = isLate;
	}

	public void setLayover(boolean layover) {
		this.layover = layover;
	}

	public void setServiceNumber(String serviceNumber) {
		this.serviceNumber = serviceNumber;
	}
}
