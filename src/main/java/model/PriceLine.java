/*
 * Label and price pair set only through the constructor, with no setters; the price stays a
 * display string.
 */
package model;

import java.io.Serializable;

public class PriceLine implements Serializable {

    private String label;
    private String price;

    public PriceLine(String label, String price) {
        this.label = label;
        this.price = price;
    }

    public String getLabel() {
        return label;
    }

    public String getPrice() {
        return price;
    }
}
