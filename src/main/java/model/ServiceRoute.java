/*
 * Serializable holder for one service at a stop, filled through its setters and read through its
 * getters. Every time and date is kept as text and never parsed here, and the two flags are plain
 * booleans. A second set of getters returns the same fields under other names, so callers using
 * either naming read one shared state. For example, getFrom reads departName and isScheduled reads
 * the layover flag.
 */
package model;

import java.io.Serializable;

/**
 * A service calling at a stop. A layover service shows its arrival times as well as its departures.
 */
public class ServiceRoute implements Serializable {

    /**
     * The ETA id is text here, while ServiceTime keeps its ETA id as an int, so moving a value
     * between the two needs an explicit conversion.
     */
    private String etaId;
    private String colourCode;
    private String serviceNumber;
    private String direction;
    private String departName;
    private String arrivalName;
    /**
     * The journey's start date and start hour are separate strings, and getHours returns only the
     * hour.
     */
    private String journeyStartDate;
    private String journeyStartHour;
    /**
     * The four arrival and departure times come as expected and scheduled pairs; nothing here
     * compares them or derives lateness, which is stored independently in the late flag.
     */
    private String datetimeArrivalExpected;
    private String datetimeArrivalScheduled;
    private String datetimeDepartureExpected;
    private String datetimeDepartureScheduled;
    private boolean late;
    /**
     * Read back by both isLayover and isScheduled.
     */
    private boolean layover;

    public String getEtaId() {
        return etaId;
    }

    public void setEtaId(String etaId) {
        this.etaId = etaId;
    }

    public String getColourCode() {
        return colourCode;
    }

    public void setColourCode(String colourCode) {
        this.colourCode = colourCode;
    }

    public String getServiceNumber() {
        return serviceNumber;
    }

    public void setServiceNumber(String serviceNumber) {
        this.serviceNumber = serviceNumber;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getArrivalName() {
        return arrivalName;
    }

    public void setArrivalName(String arrivalName) {
        this.arrivalName = arrivalName;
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

    public String getDatetimeArrivalExpected() {
        return datetimeArrivalExpected;
    }

    public void setDatetimeArrivalExpected(String datetimeArrivalExpected) {
        this.datetimeArrivalExpected = datetimeArrivalExpected;
    }

    public String getDatetimeArrivalScheduled() {
        return datetimeArrivalScheduled;
    }

    public void setDatetimeArrivalScheduled(String datetimeArrivalScheduled) {
        this.datetimeArrivalScheduled = datetimeArrivalScheduled;
    }

    public String getDatetimeDepartureExpected() {
        return datetimeDepartureExpected;
    }

    public void setDatetimeDepartureExpected(String datetimeDepartureExpected) {
        this.datetimeDepartureExpected = datetimeDepartureExpected;
    }

    public String getDatetimeDepartureScheduled() {
        return datetimeDepartureScheduled;
    }

    public void setDatetimeDepartureScheduled(String datetimeDepartureScheduled) {
        this.datetimeDepartureScheduled = datetimeDepartureScheduled;
    }

    public boolean isLate() {
        return late;
    }

    public void setLate(boolean late) {
        this.late = late;
    }

    public boolean isLayover() {
        return layover;
    }

    public void setLayover(boolean layover) {
        this.layover = layover;
    }

    /**
     * From here on are alias getters with no setters of their own: each returns a field above
     * unchanged, so a value set with setColourCode is also what getColorCode reports.
     */
    public String getColorCode() {
        return colourCode;
    }

    public String getServiceName() {
        return serviceNumber;
    }

    public String getFrom() {
        return departName;
    }

    public String getTo() {
        return arrivalName;
    }

    public String getHours() {
        return journeyStartHour;
    }

    public String getExpectedArrive() {
        return datetimeArrivalExpected;
    }

    public String getScheduledArrive() {
        return datetimeArrivalScheduled;
    }

    public String getExpectedDeparture() {
        return datetimeDepartureExpected;
    }

    public String getScheduledDeparture() {
        return datetimeDepartureScheduled;
    }

    /**
     * isDelayed returns the late flag, the same value as isLate.
     */
    public boolean isDelayed() {
        return late;
    }

    /**
     * isScheduled returns the layover flag rather than a separate scheduling state, so it always
     * matches isLayover.
     */
    public boolean isScheduled() {
        return layover;
    }
}
