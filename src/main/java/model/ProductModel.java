/*
 * Serializable record of eight strings, each exposed under a stop name and a map marker name so
 * one object can be filled from either side. Both names reach the same field, so setMarkerTitle
 * followed by getTitle returns the marker title, and setAddress("4") makes getNumRoutes() return
 * "4".
 */
package model;

import java.io.Serializable;

/**
 * A stop. The map marker names its fields differently: markerId and code are the id, markerTitle the title,
 * snippet the subtitle, category the name, latitude/longitude the coordinates, iconCode the direction and
 * address the number of routes.
 */
public class ProductModel implements Serializable {

    private String id;
    private String title;
    private String subtitle;
    private String name;
    /**
     * Coordinates are strings; getLat, getLatitude, setLat and setLatitude, and their lon
     * counterparts, reach these two fields with no parsing or range check.
     */
    private String lat;
    private String lon;
    /**
     * Direction is exposed as the icon code, so any value set here is what getIconCode returns.
     */
    private String direction;
    /**
     * Kept as a string, so the count must be parsed before arithmetic; getAddress and setAddress
     * reach this same field.
     */
    private String numRoutes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getNumRoutes() {
        return numRoutes;
    }

    public void setNumRoutes(String numRoutes) {
        this.numRoutes = numRoutes;
    }

    public String getMarkerId() {
        return id;
    }

    public void setMarkerId(String id) {
        this.id = id;
    }

    /**
     * Read-only alias of id: there is no setCode, so the id is written through setId or
     * setMarkerId.
     */
    public String getCode() {
        return id;
    }

    public String getMarkerTitle() {
        return title;
    }

    public void setMarkerTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return subtitle;
    }

    public void setSnippet(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCategory() {
        return name;
    }

    public void setCategory(String name) {
        this.name = name;
    }

    public String getLatitude() {
        return lat;
    }

    public void setLatitude(String lat) {
        this.lat = lat;
    }

    public String getLongitude() {
        return lon;
    }

    public void setLongitude(String lon) {
        this.lon = lon;
    }

    public String getIconCode() {
        return direction;
    }

    public void setIconCode(String direction) {
        this.direction = direction;
    }

    public String getAddress() {
        return numRoutes;
    }

    public void setAddress(String numRoutes) {
        this.numRoutes = numRoutes;
    }
}
