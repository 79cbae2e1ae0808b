/*
 * Serializable location record of five fields, each with a second or third accessor name that
 * reaches the same field. Writes through any alias land in one place, so setTitle("x") makes
 * getId() return "x", and setAge(3) makes getMarket() return 3.
 */
package model;

import java.io.Serializable;

/**
 * A booking location. The passenger-shaped DTO carries it as title = id, email = name, first name = lat,
 * last name = lon and age = market.
 */
public class Location2 implements Serializable {

    private String id;
    private String name;
    /**
     * Coordinates are strings, readable as getLat, getLatitude or getFirstName for lat and getLon,
     * getLongitude or getLastName for lon; no numeric or range check is made.
     */
    private String lat;
    private String lon;
    /**
     * Boxed, so getMarket and getAge return null until set, and unboxing that null into an int
     * throws.
     */
    private Integer market;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public Integer getMarket() {
        return market;
    }

    public void setMarket(Integer market) {
        this.market = market;
    }

    public String getTitle() {
        return id;
    }

    public void setTitle(String id) {
        this.id = id;
    }

    public String getEmail() {
        return name;
    }

    public void setEmail(String name) {
        this.name = name;
    }

    public String getFirstName() {
        return lat;
    }

    public void setFirstName(String lat) {
        this.lat = lat;
    }

    public String getLatitude() {
        return lat;
    }

    public String getLastName() {
        return lon;
    }

    public void setLastName(String lon) {
        this.lon = lon;
    }

    public String getLongitude() {
        return lon;
    }

    public Integer getAge() {
        return market;
    }

    public void setAge(Integer market) {
        this.market = market;
    }
}
