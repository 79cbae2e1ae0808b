/*
 * Gson request body of six string fields for a post-purchase acknowledgement, with a getter and a
 * setter for each. Every field carries @Expose, which only matters when Gson is built to exclude
 * fields without it; in that case all six are still included. Timestamp and transactionValue are
 * strings too, so the caller decides their format.
 */
package com.syvino.nationalexpress.data.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServerRequestMockPostPurchaseAck {

    /**
     * Passed through exactly as given; nothing in this class encrypts or checks it.
     */
    @Expose
    @SerializedName("encryptedValue")
    private String encryptedValue;

    @Expose
    @SerializedName("fareTypeCode")
    private String fareTypeCode;

    @Expose
    @SerializedName("sessionId")
    private String sessionId;

    @Expose
    @SerializedName("ticketNumber")
    private String ticketNumber;

    @Expose
    @SerializedName("timestamp")
    private String timestamp;

    @Expose
    @SerializedName("transactionValue")
    private String transactionValue;

    public String getEncryptedValue() {
        return encryptedValue;
    }

    public String getFareTypeCode() {
        return fareTypeCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTransactionValue() {
        return transactionValue;
    }

    public void setEncryptedValue(String encryptedValue) {
        this.encryptedValue = encryptedValue;
    }

    public void setFareTypeCode(String fareTypeCode) {
        this.fareTypeCode = fareTypeCode;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTransactionValue(String transactionValue) {
        this.transactionValue = transactionValue;
    }
}
