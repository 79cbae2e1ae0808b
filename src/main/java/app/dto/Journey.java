/*
 * Serializable record of one trip's origin, destination, date, time, price and note, with a getter
 * and setter for each. Date and time are plain strings, with no parsing or checking here.
 */
package app.dto;

import java.io.Serializable;

public class Journey implements Serializable {
    private String origin;
    private String destination;
    private String date;
    private String time;
    /**
     * A boxed Double, so the price may be null, and unboxing a null getPrice result into a double
     * throws NullPointerException.
     */
    private Double price;
    private String note;

    public String getDestination() {
        return destination;
    }

    public String getOrigin() {
        return origin;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public Double getPrice() {
        return price;
    }

    public String getNote() {
        return note;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
