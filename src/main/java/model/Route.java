/*
 * Serializable route line of five strings plus read-only aliases: getName, getFrom,
 * getDepartureStop and getDepartureName return departName; getType, getTo and getArriveStop return
 * arrivalName; getColor and getRouteColor return colour; getRouteNumber returns serviceName.
 */
package model;

import java.io.Serializable;

public class Route implements Serializable {

    /**
     * direction has no alias and is only reached through its own getter and setter.
     */
    private String direction;
    private String colour;
    private String serviceName;
    private String arrivalName;
    private String departName;

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getArrivalName() {
        return arrivalName;
    }

    public void setArrivalName(String arrivalName) {
        this.arrivalName = arrivalName;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getName() {
        return departName;
    }

    public String getFrom() {
        return departName;
    }

    public String getDepartureStop() {
        return departName;
    }

    public String getDepartureName() {
        return departName;
    }

    /**
     * getType returns the arrival name, not a route type.
     */
    public String getType() {
        return arrivalName;
    }

    public String getTo() {
        return arrivalName;
    }

    public String getArriveStop() {
        return arrivalName;
    }

    public String getColor() {
        return colour;
    }

    public String getRouteColor() {
        return colour;
    }

    public String getRouteNumber() {
        return serviceName;
    }
}
