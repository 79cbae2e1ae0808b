/*
 * Holds one purchase acknowledgement as Gson binds it from JSON, each field filled from the key
 * named in its @SerializedName. Every value arrives as plain text except the ticket, which Gson
 * binds into a nested ServerTicket. The getters and setters only read and write the fields, with
 * no checks or conversion.
 */
package com.syvino.nationalexpress.data.api.response.ticketpurchaseAck;

import com.syvino.nationalexpress.data.api.response.ticket.ServerTicket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchaseAckResponseObject {

    /**
     * Stored exactly as received; nothing in this class checks it against the other fields.
     */
    @Expose
    @SerializedName("checkSum")
    private String checkSum;

    @Expose
    @SerializedName("fareCode")
    private String fareCode;

    @Expose
    @SerializedName("id")
    private String id;

    /**
     * Kept as raw text and never parsed here, so any caller needing a date or time must read the
     * format itself.
     */
    @Expose
    @SerializedName("saleTimestamp")
    private String saleTimestamp;

    @Expose
    @SerializedName("sessionId")
    private String sessionId;

    /**
     * Nested JSON object bound into a ServerTicket; it stays null when the reply has no "ticket"
     * key.
     */
    @Expose
    @SerializedName("ticket")
    private ServerTicket ticket;

    @Expose
    @SerializedName("ticketNumber")
    private String ticketNumber;

    /**
     * Held as a string rather than a number, so any arithmetic on the amount needs parsing by the
     * caller first.
     */
    @Expose
    @SerializedName("transactionValue")
    private String transactionValue;

    public String getCheckSum() {
        return checkSum;
    }

    public String getFareCode() {
        return fareCode;
    }

    public String getId() {
        return id;
    }

    public String getSaleTimestamp() {
        return saleTimestamp;
    }

    public String getSessionId() {
        return sessionId;
    }

    public ServerTicket getTicket() {
        return ticket;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getTransactionValue() {
        return transactionValue;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public void setFareCode(String fareCode) {
        this.fareCode = fareCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSaleTimestamp(String saleTimestamp) {
        this.saleTimestamp = saleTimestamp;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTicket(ServerTicket ticket) {
        this.ticket = ticket;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setTransactionValue(String transactionValue) {
        this.transactionValue = transactionValue;
    }
}
