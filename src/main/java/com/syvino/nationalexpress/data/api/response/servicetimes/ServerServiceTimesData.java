package com.syvino.nationalexpress.data.api.response.servicetimes;

import d3.c_2;

public class ServerServiceTimesData {
    /**
     * Primitive int, so a missing etaId reads as 0 and cannot be told apart from a real 0.
     */
    @c_2("etaId")
    public int etaId;

    @c_2("journeyStartDate")
    public String journeyStartDate;

    @c_2("journeyStartHour")
    public String journeyStartHour;

    public int getEtaId() {
        return etaId;
    }

    public String getJourneyStartDate() {
        return journeyStartDate;
    }

    public String getJourneyStartHour() {
        return journeyStartHour;
    }
}
