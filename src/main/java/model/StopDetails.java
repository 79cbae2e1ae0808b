/*
 * Serializable holder for a stop's title, subtitle, direction, coordinates, ticket name and the
 * services calling there. Alias getters expose the same fields for map use: getName and
 * getMarkerTitle both return the title, getSnippet returns the subtitle and getIconCode returns
 * the direction.
 */
package model;

import java.io.Serializable;
import java.util.List;

public class StopDetails implements Serializable {

    private String title;
    private String subtitle;
    private String direction;
    /**
     * Latitude and longitude are text, and getLatitude and getLongitude return them unparsed, so
     * callers must convert them to numbers themselves.
     */
    private String lat;
    private String lon;
    private String ticketName;
    private List<ServiceRoute> services;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getTicketName() {
        return ticketName;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public List<ServiceRoute> getServices() {
        return services;
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to it show through
     * getServices.
     */
    public void setServices(List<ServiceRoute> services) {
        this.services = services;
    }

    public String getName() {
        return title;
    }

    public String getMarkerTitle() {
        return title;
    }

    public String getSnippet() {
        return subtitle;
    }

    public String getIconCode() {
        return direction;
    }

    public String getLatitude() {
        return lat;
    }

    public String getLongitude() {
        return lon;
    }
}
