/*
 * Models a whole ticket as Gson builds it from the ticket reply. It holds outbound and inbound
 * legs as ServerLeg lists, along with the journey type, open-return flag, lead passenger, QR code
 * and ticket number. The passenger and price summaries are nested objects. Public setters let code
 * build or change a ticket after parsing.
 */
package com.syvino.nationalexpress.data.api.response.ticket;

import com.syvino.nationalexpress.data.api.response.journeys.ServerLeg;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServerTicket {

	private String email;

	/**
	 * Set only from JSON or setInboundJourney; nothing here checks it against journeyType or
	 * isOpenReturn.
	 */
	@SerializedName("inboundJourney")
	public List<ServerLeg> inboundJourney;

	/**
	 * A primitive, so an absent key reads as false; setOpenReturn assigns it without "this."
	 * because its parameter name differs.
	 */
	@SerializedName("isOpenReturn")
	public boolean isOpenReturn;

	@SerializedName("journeyType")
	public String journeyType;

	@SerializedName("leadPassenger")
	public String leadPassenger;

	@SerializedName("outboundJourney")
	public List<ServerLeg> outboundJourney;

	/**
	 * Read from "passengerSummary"; the price summary below likewise comes from "priceSummary".
	 */
	@SerializedName("passengerSummary")
	public ServerPassengersTicket passengers;

	@SerializedName("priceSummary")
	public ServerPriceTicket prices;

	@SerializedName("qrCode")
	public String qrCode;

	@SerializedName("ticketNumber")
	public String ticketNumber;

	public ServerTicket() {
	}

	public String getEmail() {
		return email;
	}

	public List<ServerLeg> getInboundJourney() {
		return inboundJourney;
	}

	public String getJourneyType() {
		return journeyType;
	}

	public String getLeadPassenger() {
		return leadPassenger;
	}

	public List<ServerLeg> getOutboundJourney() {
		return outboundJourney;
	}

	public ServerPassengersTicket getPassengers() {
		return passengers;
	}

	public ServerPriceTicket getPrices() {
		return prices;
	}

	public String getQrCode() {
		return qrCode;
	}

	public String getTicketNumber() {
		return ticketNumber;
	}

	public boolean isOpenReturn() {
		return isOpenReturn;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setInboundJourney(List<ServerLeg> inboundJourney) {
		this.inboundJourney = inboundJourney;
	}

	public void setJourneyType(String journeyType) {
		this.journeyType = journeyType;
	}

	public void setLeadPassenger(String leadPassenger) {
		this.leadPassenger = leadPassenger;
	}

	public void setOpenReturn(boolean openReturn) {
		isOpenReturn = openReturn;
	}

	public void setOutboundJourney(List<ServerLeg> outboundJourney) {
		this.outboundJourney = outboundJourney;
	}

	public void setPassengers(ServerPassengersTicket passengers) {
		this.passengers = passengers;
	}

	public void setPrices(ServerPriceTicket prices) {
		this.prices = prices;
	}

	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}

	public void setTicketNumber(String ticketNumber) {
		this.ticketNumber = ticketNumber;
	}
}
