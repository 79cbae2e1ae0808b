/*
 * Serializable holder for a street, city and postcode with setters only; nothing in the class
 * reads the values back.
 */
package app.dto;

import java.io.Serializable;

public class Address implements Serializable {
    private String street;
    private String city;
    private String postcode;

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
