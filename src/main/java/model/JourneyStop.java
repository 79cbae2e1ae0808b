/*
 * Serializable stop on a journey leg made of five strings. Aliases map onto them: getDateTime
 * reads date; getName and getTitle read locationName, which setName also writes; getCode and
 * getGroup read locationId; getId reads stopId; getStopName, getSubtitle, getDetail and getZone
 * read stopDescription.
 */
package model;

import java.io.Serializable;

public class JourneyStop implements Serializable {

    /**
     * Kept as an unparsed string, so getDate and getDateTime return whatever text was set.
     */
    private String date;
    private String locationName;
    private String locationId;
    private String stopId;
    private String stopDescription;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setStopId(String stopId) {
        this.stopId = stopId;
    }

    public void setStopDescription(String stopDescription) {
        this.stopDescription = stopDescription;
    }

    public String getDateTime() {
        return date;
    }

    public String getName() {
        return locationName;
    }

    public String getTitle() {
        return locationName;
    }

    public void setName(String locationName) {
        this.locationName = locationName;
    }

    public String getCode() {
        return locationId;
    }

    public String getGroup() {
        return locationId;
    }

    /**
     * getId returns stopId, not locationId, which getCode returns instead.
     */
    public String getId() {
        return stopId;
    }

    public String getStopName() {
        return stopDescription;
    }

    public String getSubtitle() {
        return stopDescription;
    }

    public String getDetail() {
        return stopDescription;
    }

    public String getZone() {
        return stopDescription;
    }
}
