/*
 * Immutable Gson request body for finding a booking by ticket number and email; the constructor
 * sets both values once, and they are only read afterwards.
 */
package com.syvino.nationalexpress.data.api.request;

import com.google.gson.annotations.SerializedName;

public class ServerRequestFindByTicket {

    @SerializedName("ticketNumber")
    private String ticketNumber;
    @SerializedName("email")
    private String email;

    public String getEmail() {
        return email;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public ServerRequestFindByTicket(String ticketNumber, String email) {
        this.ticketNumber = ticketNumber;
        this.email = email;
    }
}
