/*
 * Mutable Gson model for one stop on a service: its id, position, scheduled and expected arrival
 * and departure times, direction, status, remaining time and display text, plus four boolean
 * flags. Every field is public and also has a getter and a setter, so code can decode a stop from
 * JSON and then change it in place before use. All values stay as the server sent them; nothing
 * here converts or checks them.
 */
package com.syvino.nationalexpress.data.api.response.servicedetails;

import com.google.gson.annotations.SerializedName;

public class ServerServiceDetailsStop {
    /**
     * The flags are primitive booleans: when a key is missing Gson leaves the default false, so an
     * absent flag cannot be told apart from an explicit false.
     */
    @SerializedName("active")
    public boolean active;

    @SerializedName("atStop")
    public boolean atStop;

    @SerializedName("busStopId")
    public String busStopId;

    /**
     * Times are kept as the raw JSON strings and never parsed here, so their format and time zone
     * depend on the server and on the code that reads them. The scheduled and expected values are
     * separate keys, so either one may be null while the other is set.
     */
    @SerializedName("datetimeArrivalExpected")
    public String datetimeArrivalExpected;

    @SerializedName("datetimeArrivalScheduled")
    public String datetimeArrivalScheduled;

    @SerializedName("datetimeDepartureExpected")
    public String datetimeDepartureExpected;

    @SerializedName("datetimeDepartureScheduled")
    public String datetimeDepartureScheduled;

    @SerializedName("direction")
    public String direction;

    /**
     * The field is named isLate, so its accessors are isLate() and setLate(); tools that infer
     * property names from accessors see "late", while Gson goes by the annotation key "isLate".
     */
    @SerializedName("isLate")
    public boolean isLate;

    /**
     * Latitude and longitude are strings, as in ServerLocation, and must be parsed before any
     * numeric use.
     */
    @SerializedName("lat")
    public String lat;

    @SerializedName("layover")
    public boolean layover;

    @SerializedName("lon")
    public String lon;

    /**
     * Also a string, so no unit or format for the remaining time is fixed by this class.
     */
    @SerializedName("remainingTime")
    public String remainingTime;

    @SerializedName("status")
    public String status;

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("ticketName")
    public String ticketName;

    @SerializedName("title")
    public String title;

    public String getBusStopId() {
        return busStopId;
    }

    public String getDatetimeArrivalExpected() {
        return datetimeArrivalExpected;
    }

    public String getDatetimeArrivalScheduled() {
        return datetimeArrivalScheduled;
    }

    public String getDatetimeDepartureExpected() {
        return datetimeDepartureExpected;
    }

    public String getDatetimeDepartureScheduled() {
        return datetimeDepartureScheduled;
    }

    public String getDirection() {
        return direction;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public String getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTicketName() {
        return ticketName;
    }

    public String getTitle() {
        return title;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isAtStop() {
        return atStop;
    }

    public boolean isLate() {
        return isLate;
    }

    public boolean isLayover() {
        return layover;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAtStop(boolean atStop) {
        this.atStop = atStop;
    }

    public void setBusStopId(String busStopId) {
        this.busStopId = busStopId;
    }

    public void setDatetimeArrivalExpected(String datetimeArrivalExpected) {
        this.datetimeArrivalExpected = datetimeArrivalExpected;
    }

    public void setDatetimeArrivalScheduled(String datetimeArrivalScheduled) {
        this.datetimeArrivalScheduled = datetimeArrivalScheduled;
    }

    public void setDatetimeDepartureExpected(String datetimeDepartureExpected) {
        this.datetimeDepartureExpected = datetimeDepartureExpected;
    }

    public void setDatetimeDepartureScheduled(String datetimeDepartureScheduled) {
        this.datetimeDepartureScheduled = datetimeDepartureScheduled;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    /**
     * The parameter name drops the "is" prefix, so the assignment needs no this qualifier to reach
     * the field.
     */
    public void setLate(boolean late) {
        isLate = late;
    }

    public void setLayover(boolean layover) {
        this.layover = layover;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
