/*
 * Serializable answer to a purchase, pairing the fare code and transaction value, both strings,
 * with a Ticket held by reference.
 */
package model;

import java.io.Serializable;

public class PurchaseAck implements Serializable {

    private String fareCode;
    /**
     * Kept as a string, so the amount must be parsed before use.
     */
    private String transactionValue;
    private Ticket ticket;

    public String getFareCode() {
        return fareCode;
    }

    public void setFareCode(String fareCode) {
        this.fareCode = fareCode;
    }

    public String getTransactionValue() {
        return transactionValue;
    }

    public void setTransactionValue(String transactionValue) {
        this.transactionValue = transactionValue;
    }

    public Ticket getTicket() {
        return ticket;
    }

    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
    }
}
