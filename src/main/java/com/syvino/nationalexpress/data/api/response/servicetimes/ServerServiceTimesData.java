/*
 * One entry in a service-times reply: an eta id plus the journey start date and start hour, kept
 * as separate strings exactly as received.
 */
package com.syvino.nationalexpress.data.api.response.servicetimes;

import com.google.gson.annotations.SerializedName;

public class ServerServiceTimesData {
    /**
     * Primitive int, so a missing etaId decodes as 0 rather than null.
     */
    @SerializedName("etaId")
    public int etaId;

    @SerializedName("journeyStartDate")
    public String journeyStartDate;

    @SerializedName("journeyStartHour")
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
