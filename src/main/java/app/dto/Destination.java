/*
 * Plain label-and-code pair with getters and setters. Both start null, and any value, null
 * included, is accepted.
 */
package app.dto;

public class Destination {
    private String label;
    private String code;

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
