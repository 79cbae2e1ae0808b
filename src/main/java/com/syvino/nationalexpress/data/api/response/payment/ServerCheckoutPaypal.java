package com.syvino.nationalexpress.data.api.response.payment;

import d3.c_2;

public class ServerCheckoutPaypal {

    @c_2("ticketNumber")
    private String mTicketNumber;

    /**
     * Null until the field is populated; this class never assigns it.
     */
    public String getmTicketNumber() {
        return mTicketNumber;
    }
}
