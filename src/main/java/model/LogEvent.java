package model;

import java.io.Serializable;

/**
 * One passenger line of a ticket: the passenger type and how many travel.
 */
public class LogEvent implements Serializable {

    private String label;
    private int value;

    public LogEvent(String label, int value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public int getValue() {
        return value;
    }

    public String getType() {
        return label;
    }

    public int getCount() {
        return value;
    }
}
