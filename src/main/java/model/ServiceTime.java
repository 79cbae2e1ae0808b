/*
 * Serializable holder for one run of a service: a numeric ETA id plus the start date and hour as
 * text, with getId as a second name for the ETA id.
 */
package model;

import java.io.Serializable;

public class ServiceTime implements Serializable {

    private int etaId;
    private String journeyStartDate;
    private String journeyStartHour;

    public int getEtaId() {
        return etaId;
    }

    public void setEtaId(int etaId) {
        this.etaId = etaId;
    }

    public String getJourneyStartDate() {
        return journeyStartDate;
    }

    public void setJourneyStartDate(String journeyStartDate) {
        this.journeyStartDate = journeyStartDate;
    }

    public String getJourneyStartHour() {
        return journeyStartHour;
    }

    public void setJourneyStartHour(String journeyStartHour) {
        this.journeyStartHour = journeyStartHour;
    }

    /**
     * Same value as getEtaId.
     */
    public int getId() {
        return etaId;
    }
}
