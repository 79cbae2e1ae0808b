package com.syvino.nationalexpress.data.api.response.servicedetails;

import d3.c_2;

/**
 * Public fields plus getters and setters: both paths read and write the same state, with no
 * validation.
 */
public class ServerServiceDetailsStop {
    /**
     * Primitive booleans default to false, so an absent flag reads the same as an explicit false.
     */
    @c_2("active")
    public boolean active;

    @c_2("atStop")
    public boolean atStop;

    @c_2("busStopId")
    public String busStopId;

    /**
     * Date-times are kept as strings; any parsing or format checking is left to callers.
     */
    @c_2("datetimeArrivalExpected")
    public String datetimeArrivalExpected;

    @c_2("datetimeArrivalScheduled")
    public String datetimeArrivalScheduled;

    @c_2("datetimeDepartureExpected")
    public String datetimeDepartureExpected;

    @c_2("datetimeDepartureScheduled")
    public String datetimeDepartureScheduled;

    @c_2("direction")
    public String direction;

    @c_2("isLate")
    public boolean isLate;

    /**
     * Coordinates are text, as in ServerLocation; convert them before doing any arithmetic.
     */
    @c_2("lat")
    public String lat;

    @c_2("layover")
    public boolean layover;

    @c_2("lon")
    public String lon;

    /**
     * Also text, so no unit or numeric range is enforced here.
     */
    @c_2("remainingTime")
    public String remainingTime;

    @c_2("status")
    public String status;

    @c_2("subtitle")
    public String subtitle;

    @c_2("ticketName")
    public String ticketName;

    @c_2("title")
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

    /**
     * The field and the getter share the name isLate, while the matching setter is setLate.
     */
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
