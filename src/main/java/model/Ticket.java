/*
 * Serializable holder for a booked ticket: its number, email, QR text, open-return flag, journey
 * type, lead passenger, outbound and inbound legs, passenger entries and price lines. Each list is
 * stored and returned as the same object the setter received, with no copying. The alias getters
 * at the end give other names for five of these fields. Each alias reads its field directly, so it
 * always agrees with the plain getter.
 */
package model;

import java.io.Serializable;
import java.util.List;

public class Ticket implements Serializable {

    private String ticketNumber;
    private String email;
    private String qrCode;
    private boolean openReturn;
    private String journeyType;
    private String leadPassenger;
    private List<JourneyLeg> outbound;
    private List<JourneyLeg> inbound;
    /**
     * Passenger entries are typed as LogEvent items, not as a passenger type, and getPassengers
     * hands back that element type.
     */
    private List<LogEvent> passengers;
    private List<PriceLine> prices;

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public boolean isOpenReturn() {
        return openReturn;
    }

    public void setOpenReturn(boolean openReturn) {
        this.openReturn = openReturn;
    }

    public String getJourneyType() {
        return journeyType;
    }

    public void setJourneyType(String journeyType) {
        this.journeyType = journeyType;
    }

    public String getLeadPassenger() {
        return leadPassenger;
    }

    public void setLeadPassenger(String leadPassenger) {
        this.leadPassenger = leadPassenger;
    }

    public List<JourneyLeg> getOutbound() {
        return outbound;
    }

    public void setOutbound(List<JourneyLeg> outbound) {
        this.outbound = outbound;
    }

    public List<JourneyLeg> getInbound() {
        return inbound;
    }

    public void setInbound(List<JourneyLeg> inbound) {
        this.inbound = inbound;
    }

    public List<LogEvent> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<LogEvent> passengers) {
        this.passengers = passengers;
    }

    public List<PriceLine> getPrices() {
        return prices;
    }

    public void setPrices(List<PriceLine> prices) {
        this.prices = prices;
    }

    public List<JourneyLeg> getOutboundLegs() {
        return outbound;
    }

    public List<JourneyLeg> getInboundLegs() {
        return inbound;
    }

    /**
     * getInboundLegs and getReturnLegs both return the inbound list, so the return legs and the
     * inbound legs are one and the same list.
     */
    public List<JourneyLeg> getReturnLegs() {
        return inbound;
    }

    public String getQrData() {
        return qrCode;
    }

    public String getTicketType() {
        return journeyType;
    }

    /**
     * getTickets returns the price lines, not ticket objects.
     */
    public List<PriceLine> getTickets() {
        return prices;
    }
}
