/*
 * Read-only Gson model holding just the "ticketNumber" string of a checkout reply, or null if
 * absent.
 */
package com.syvino.nationalexpress.data.api.response.payment;

import com.google.gson.annotations.SerializedName;

public class ServerCheckoutPaypal {

    @SerializedName("ticketNumber")
    private String mTicketNumber;

    public String getmTicketNumber() {
        return mTicketNumber;
    }
}
