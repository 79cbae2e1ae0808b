/*
 * Holds a stop's display name and code as plain strings, set and read through accessors with no
 * checking or defaults.
 */
package app.dto;

public class Stop {
    private String stopName;
    private String stopCode;

    public String getStopName() {
        return stopName;
    }

    public String getStopCode() {
        return stopCode;
    }

    public void setStopName(String stopName) {
        this.stopName = stopName;
    }

    public void setStopCode(String stopCode) {
        this.stopCode = stopCode;
    }
}
