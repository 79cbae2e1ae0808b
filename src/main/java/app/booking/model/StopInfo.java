/*
 * Plain mutable holder for a stop's code, name, city, address, postcode, a count and a favourite
 * flag, filled through setters and read through getters. Nothing is validated or defaulted beyond
 * Java's own: strings start null, count at zero and favourite at false. No field depends on
 * another, so keeping them consistent is up to callers.
 */
package app.booking.model;

public class StopInfo {

    private String stopCode;
    private String stopName;
    private int count;
    private String city;
    private String address;
    private String postcode;
    private boolean favourite;

    public String getStopName() {
        return stopName;
    }

    public String getStopCode() {
        return stopCode;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getPostcode() {
        return postcode;
    }

    public int getCount() {
        return count;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setStopName(String name) {
        this.stopName = name;
    }

    public void setStopCode(String stopCode) {
        this.stopCode = stopCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
